// Stand-in for the vimedia ad SDK (com.vimedia.ad.common.ADError): why a load failed.
package com.vimedia.ad.common;

public class ADError {
    public final String code;
    public final String message;
    public final String platform;
    public final String strategy;

    public ADError(String code, String message, String platform, String strategy) {
        this.code = code;
        this.message = message;
        this.platform = platform;
        this.strategy = strategy;
    }

    public String describe() {
        return "code=" + code + ", message=" + message + ", platform=" + platform + ", strategy=" + strategy;
    }

    public String toLogString() {
        return describe();
    }

    @Override
    public String toString() {
        return "ADError(" + describe() + ")";
    }
}
