package org.ksoap2;

/**
 * Stand-in for ksoap2-android's SoapEnvelope, which no registry here serves. The app only builds
 * envelopes and sets their encoding style; it never sends them, so only those members are here.
 */
public class SoapEnvelope {
    public static final int VER11 = 110;
    public static final String ENC = "http://schemas.xmlsoap.org/soap/encoding/";

    public String encodingStyle;
    public int version;

    public SoapEnvelope(int version) {
        this.version = version;
    }
}
