package events;

/**
 * An app-wide EventBus event: its type (e.g. 4 login needed, 6 garage changed, 8 car bound,
 * 12 WeChat pay result) and what it carries. The pay result is set as its response and read as
 * its data; code is the type it was made with.
 */
public class MessageEvent {
    public int type;
    public int code;
    public Object data;

    public MessageEvent() {
    }

    public MessageEvent(int type) {
        this.type = type;
        this.code = type;
    }

    public Object getResponse() {
        return data;
    }

    public void setResponse(Object response) {
        data = response;
    }
}
