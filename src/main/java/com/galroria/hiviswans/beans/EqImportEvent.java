/*
 * Event carrying six EQ values as strings, one per field from eq1 to eq6, in the order given to
 * the constructor. The fields are public and also have getters and setters, so a receiver can read
 * or change them either way. No value is parsed or checked, so empty or null strings pass through
 * unchanged.
 */
package com.galroria.hiviswans.beans;

public class EqImportEvent {
    public EqImportEvent(String eq1, String eq2, String eq3, String eq4, String eq5, String eq6) {
        this.eq1 = eq1;
        this.eq2 = eq2;
        this.eq3 = eq3;
        this.eq4 = eq4;
        this.eq5 = eq5;
        this.eq6 = eq6;
    }

    public String eq1, eq2, eq3, eq4, eq5, eq6;

    public String getEq1() {
        return eq1;
    }

    public String getEq2() {
        return eq2;
    }

    public String getEq3() {
        return eq3;
    }

    public String getEq4() {
        return eq4;
    }

    public String getEq5() {
        return eq5;
    }

    public String getEq6() {
        return eq6;
    }

    public void setEq1(String eq1) {
        this.eq1 = eq1;
    }

    public void setEq2(String eq2) {
        this.eq2 = eq2;
    }

    public void setEq3(String eq3) {
        this.eq3 = eq3;
    }

    public void setEq4(String eq4) {
        this.eq4 = eq4;
    }

    public void setEq5(String eq5) {
        this.eq5 = eq5;
    }

    public void setEq6(String eq6) {
        this.eq6 = eq6;
    }
}
