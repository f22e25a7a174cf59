/*
 * Holds only a shared java.util.logging Logger named after this class.
 */
package net.ixvevel;

import java.util.logging.Logger;

public abstract class PacketLogger {
    public static final Logger log = Logger.getLogger(PacketLogger.class.getName());
}
