/*
 * Declares six named integer constants.
 */
package unnamed;

public interface StatusCodes2 {

    int VALUE_6 = 6;

    int VALUE_7 = 7;

    int VALUE_5 = 5;

    int VALUE_10 = 10;

    int VALUE_10029 = 10029;

    int VALUE_10030 = 10030;

}
