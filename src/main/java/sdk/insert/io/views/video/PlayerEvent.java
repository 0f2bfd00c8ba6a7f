package sdk.insert.io.views.video;

/**
 * A video player event: its code, a value (a position, a percentage or a target id) and an extra
 * text.
 */
public class PlayerEvent {

    public int code;
    public Object value;
    public String extra;

    public PlayerEvent withCode(int code) {
        this.code = code;
        return this;
    }
}
