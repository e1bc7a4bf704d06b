/*
 * Holds a serial number and content for one ChannelType. The channel is fixed at construction and
 * has no setter, while serialNo and content stay null until set.
 */
package app.pki.model;

public class ChannelInfo {

    private String serialNo;

    private String content;

    private ChannelType channel;

    public ChannelInfo(ChannelType channel) {
        this.channel=channel;
    }

    public String getContent() {
        return content;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public ChannelType getChannel() {
        return channel;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }
}
