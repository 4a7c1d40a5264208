package unnamed;

/**
 * Stands where the fraud engine's string decoder was. The engine's strings stay hidden: this decodes nothing and
 * gives an empty string for every call, so the classes that fill their string tables at load time still load.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String encoded, String key) {
        return "";
    }
}
