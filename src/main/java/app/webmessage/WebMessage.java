package app.webmessage;

/**
 * Holds either a text payload or a marker for binary data; kind tells which constructor built it.
 */
public final class WebMessage {

    public final String text;

    // 0 for a text message, 1 for binary data.
    public final int kind;

    public WebMessage(String text) {
        this.text = text;
        this.kind = 0;
    }
    // The binary content itself is not kept; only the kind is recorded.
    public WebMessage(byte[] array_buffer) {
        // A null buffer is rejected here so a binary message never exists without its source data.
        if (array_buffer == null) throw new NullPointerException();
        this.text = null;
        this.kind = 1;
    }

}
