package com.quariria.key.sdk;

/**
 * The key SDK's version, the commit it was built from and its release date.
 */
public class QuaririaSDKVersion {
    private String version;
    private String commitId;
    private String releaseDate;

    public void setVersion(String version) {
        this.version = version;
    }

    public void setCommitId(String commitId) {
        this.commitId = commitId;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }
}
