/*
 * Declares no fields or methods; only the type itself exists.
 */
package com.normetec.prismcentral.beans;

public class Profil {
}
