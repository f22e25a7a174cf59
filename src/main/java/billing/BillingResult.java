package billing;

/** The answer of a billing call: its response code (0 = OK) and a debug message. */
public final class BillingResult {
    public int responseCode;
    public String debugMessage;
}
