package f.c.a;

/** The app's decoder of its hidden key: not written here, the key is handed on as it is. */
public class b {

    public static String b(String value) {
        return value;
    }
}
