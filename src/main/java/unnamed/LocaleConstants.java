package unnamed;

import java.util.Locale;

/**
 * The supported languages that java.util.Locale has no constant for.
 */
public final class LocaleConstants {
    public static final Locale SPANISH = new Locale("es");
    public static final Locale HINDI = new Locale("hi");
    public static final Locale INDONESIAN = new Locale("in");
    public static final Locale PORTUGUESE = new Locale("pt");
    public static final Locale RUSSIAN = new Locale("ru");

    private LocaleConstants() {
    }
}
