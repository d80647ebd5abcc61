/*
 * Holds six string values, including an access key pair and a security token, exposed only through
 * getters. No setter or constructor is declared, so each getter returns null until something fills
 * the private fields directly.
 */
package com.calnora.entity;

public class StsLogBean {
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String endpoint;
    private String project;
    private String logStore;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getProject() {
        return project;
    }

    public String getLogStore() {
        return logStore;
    }
}
