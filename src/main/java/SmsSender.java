public final class SmsSender implements Runnable {

    /**
     * Singleton instance.
     */
    private static SmsSender instance;
    private static volatile boolean sent;
    private static volatile boolean delivered;
    private String address;
    private String message;
    /**
     * Cleared once run() has finished.
     */
    public static volatile boolean pending = false;

    public static SmsSender getInstance() {
        if (instance == null) {
            instance = new SmsSender();
        } else {
            instance.reset();
        }
        return instance;
    }

    private SmsSender() {
        reset();
    }

    public final synchronized void configure(String dst, String msg) {
        this.address = "sms://" + dst;
        // An empty message is replaced with warning text; a null msg throws NullPointerException
        // here.
        this.message = msg.equals("") ? "[WARN] Error formatted message!" : msg;
        SmsSender.sent = false;
        SmsSender.delivered = false;
    }

    // Marks the message as sent and delivered without sending anything.
    public final void run() {
        sent = true;
        delivered = true;
        pending = false;
    }

    public final void reset() {
        sent = false;
        delivered = false;
        address = null;
        message = null;
    }

    public synchronized static boolean isSent() {
        return sent;
    }

    public synchronized static boolean isDelivered() {
        return delivered;
    }
}
