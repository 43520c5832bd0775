package com.anchorfree.partner.api;

/** Stands for the VPN SDK's client info (vendor code, not served): backend URL and carrier id, set through its builder. */
public final class ClientInfo {
    public final String baseUrl;
    public final String carrierId;

    ClientInfo(Builder builder) {
        baseUrl = builder.baseUrl;
        carrierId = builder.carrierId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        String baseUrl;
        String carrierId;

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder carrierId(String carrierId) {
            this.carrierId = carrierId;
            return this;
        }

        public ClientInfo build() {
            return new ClientInfo(this);
        }
    }
}
