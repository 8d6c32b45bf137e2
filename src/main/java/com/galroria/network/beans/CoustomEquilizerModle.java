/*
 * Stores a named set of eight integer values, seek1 to seek8, and renders them as a
 * brace-delimited text record through toString; nothing is validated or clamped.
 */
package com.galroria.network.beans;

public class CoustomEquilizerModle {

    private String Name;
    /**
     * The eight values share one declaration and default to 0; Name defaults to null.
     */
    private int seek1,seek2,seek3,seek4,seek5,seek6,seek7,seek8;

    public CoustomEquilizerModle() {
    }

    /**
     * Arguments are taken in order, name first and then seek1 through seek8, so swapping two ints
     * still compiles but stores them in the wrong slots.
     */
    public CoustomEquilizerModle(String name, int seek1, int seek2, int seek3, int seek4, int seek5, int seek6, int seek7, int seek8) {
        Name = name;
        this.seek1 = seek1;
        this.seek2 = seek2;
        this.seek3 = seek3;
        this.seek4 = seek4;
        this.seek5 = seek5;
        this.seek6 = seek6;
        this.seek7 = seek7;
        this.seek8 = seek8;
    }

    public String getName() {
        return Name;
    }

    public int getSeek1() {
        return seek1;
    }

    public int getSeek2() {
        return seek2;
    }

    public int getSeek3() {
        return seek3;
    }

    public int getSeek4() {
        return seek4;
    }

    public int getSeek5() {
        return seek5;
    }

    public int getSeek6() {
        return seek6;
    }

    public int getSeek7() {
        return seek7;
    }

    public int getSeek8() {
        return seek8;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setSeek1(int seek1) {
        this.seek1 = seek1;
    }

    public void setSeek2(int seek2) {
        this.seek2 = seek2;
    }

    public void setSeek3(int seek3) {
        this.seek3 = seek3;
    }

    public void setSeek4(int seek4) {
        this.seek4 = seek4;
    }

    public void setSeek5(int seek5) {
        this.seek5 = seek5;
    }

    public void setSeek6(int seek6) {
        this.seek6 = seek6;
    }

    public void setSeek7(int seek7) {
        this.seek7 = seek7;
    }

    public void setSeek8(int seek8) {
        this.seek8 = seek8;
    }

    @Override
    public String toString() {
        // Builds text with Name in double quotes and the keys unquoted. For Name "Rock" and all
        // seeks at 12, the result starts {Name:"Rock", seek1:12 and ends seek8:12}. A null Name
        // prints as null inside the quotes, and any quotes inside Name are copied through as they
        // are.
        return "{" +
                "Name:\"" + Name + '\"' +
                ", seek1:" + seek1 +
                ", seek2:" + seek2 +
                ", seek3:" + seek3 +
                ", seek4:" + seek4 +
                ", seek5:" + seek5 +
                ", seek6:" + seek6 +
                ", seek7:" + seek7 +
                ", seek8:" + seek8 +
                '}';
    }
}
