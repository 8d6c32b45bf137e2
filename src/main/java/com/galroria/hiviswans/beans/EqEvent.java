package com.galroria.hiviswans.beans;

/**
 * The six ",EQn:<f>@<b×10>@<q×10>" fields of a device reply, plus the whole reply text.
 */
public class EqEvent {
    public String eq1, eq2, eq3, eq4, eq5, eq6, data;

    public EqEvent(String eq1, String eq2, String eq3, String eq4, String eq5, String eq6, String data) {
        this.eq1 = eq1;
        this.eq2 = eq2;
        this.eq3 = eq3;
        this.eq4 = eq4;
        this.eq5 = eq5;
        this.eq6 = eq6;
        this.data = data;
    }
}
