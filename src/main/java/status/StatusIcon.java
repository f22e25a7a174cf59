package status;

/**
 * A status shown as a coloured icon (e.g. the GPS states of a participant): its colour and
 * drawable resources.
 */
public abstract class StatusIcon {
    public final int color;
    public final int icon;

    /** The last two arguments are the compiler's default-argument mask and marker; unused here. */
    public StatusIcon(int color, int icon, int mask, byte marker) {
        this.color = color;
        this.icon = icon;
    }
}
