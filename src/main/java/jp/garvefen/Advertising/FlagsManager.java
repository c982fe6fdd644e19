/*
 * Short string codes, each naming one ad network or a full-screen variant of one; all eight values
 * differ, so equality picks exactly one.
 */
package jp.garvefen.Advertising;

public class FlagsManager {
    //広告表示フラグ
    public final static String NEND_FULL = "NF";
    public final static String IMOBILE = "I";
    public final static String IMOBILE_FULL = "IF";
    public final static String FIVE = "F";
    public final static String ADMOB = "AM";
    public final static String ADG = "AG";
    public final static String APPLOVIN = "L";
    public final static String IDX = "IX";
}
