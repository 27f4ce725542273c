// Stand-in for the device's su binary (and the superuser app's prompt). It grants every request,
// as a rooted device whose user allows the app does, unless a test sets refuse.
package standin.root;

public final class Su {
    /** When true, every request is denied, as on a device without root or when the user says no. */
    public static volatile boolean refuse;

    private Su() {
    }

    /** Asks for a root shell; true when it is granted. */
    public static boolean request() {
        // Starts no shell and shows no prompt, unlike a real su.
        return !refuse;
    }
}
