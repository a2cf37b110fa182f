/*
 * Holds "vectorielle", the same word PrismUtils puts in vector map file names.
 */
package symelin.android;

public class CartoInfo {

	public static final String VECTORIELLE = "vectorielle";
}
