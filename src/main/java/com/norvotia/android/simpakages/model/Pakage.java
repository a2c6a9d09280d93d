package com.norvotia.android.simpakages.model;

/**
 * One SIM package. "Unlimited" stands where a package has no cap.
 */
public class Pakage {
    public String name, price, validity, onnet, offnet, sms, mb, activation, deactivation;

    public Pakage(String[] values) {
        name = values[0];
        price = values[1];
        validity = values[2];
        onnet = values[3];
        offnet = values[4];
        sms = values[5];
        mb = values[6];
        activation = values[7];
        deactivation = values[8];
    }
}
