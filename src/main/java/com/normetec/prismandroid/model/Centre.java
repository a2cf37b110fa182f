/*
 * Empty model class with no fields or behaviour, held by reference as the session's centre.
 */
package com.normetec.prismandroid.model;

public class Centre {
}
