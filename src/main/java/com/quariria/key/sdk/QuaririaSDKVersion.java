package com.quariria.key.sdk;

/**
 * The key SDK's version, the commit it was built from and its release date.
 */
public class QuaririaSDKVersion {
    private String version;
    private String commitId;
    private String releaseDate;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getCommitId() {
        return commitId;
    }

    public void setCommitId(String commitId) {
        this.commitId = commitId;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }
}
