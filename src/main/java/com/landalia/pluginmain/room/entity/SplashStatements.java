/*
 * Plain holder of one splash row; toString joins the two strings with no separator between them.
 */
package com.landalia.pluginmain.room.entity;

public class SplashStatements {
    public int id;
    public String statements;
    public String txtColor;

    /**
     * Given statements "Hi" and txtColor "red", this returns "statements : HitxtColor : red".
     */
    @Override
    public String toString() {
        return "statements : " + statements +
                "txtColor : " + txtColor;
    }
}
