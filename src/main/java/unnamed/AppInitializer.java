/*
 * Resolves language codes to Locale objects and applies them to an Android context, alongside
 * nested classes that brute-force a four-digit factoring puzzle. Every locale path goes through
 * getLocale, which looks the code up in LOCALE_MAP. When the code is not found, getLocale falls
 * back to the device default locale if its language matches a mapped one, and otherwise to
 * English. setLocale edits the current Resources configuration in place, while wrapContext on API
 * 24 and above builds a new context from an updated configuration. getSupportedLanguage normalises
 * a code without touching any context, and the puzzle classes share no state with the locale code
 * or with each other.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;

/**
 * The locale members are all static, but the nested puzzle classes are inner classes, so creating
 * one needs an enclosing instance, for example new AppInitializer().new FactorPuzzle1().
 */
public class AppInitializer {
    // 语言常量
    private static final String LANGUAGE_EN = "en";
    private static final String LANGUAGE_ES = "es";
    private static final String LANGUAGE_DE = "de";
    private static final String LANGUAGE_RU = "ru";
    /**
     * The two Chinese keys use the Android resource qualifier form with an r before the region, so
     * callers must pass exactly "zh_rTW" or "zh_rCN"; "zh-TW" or "zh_TW" are not found.
     */
    private static final String LANGUAGE_ZH_TW = "zh_rTW";
    private static final String LANGUAGE_ZH_CN = "zh_rCN";
    private static final String LANGUAGE_IN = "in";
    private static final String LANGUAGE_PT = "pt";
    private static final String LANGUAGE_HI = "hi";
    private static final String LANGUAGE_FR = "fr";

    // 语言码到Locale对象的映射表
    public static HashMap<String, Locale> LOCALE_MAP = new HashMap<String, Locale>(8) {{
        // Lookups are exact, case-sensitive string matches on the keys, so "EN" misses and falls
        // through to the default-locale checks in getLocale and getSupportedLanguage. The map is
        // public and mutable, so any entry put into it at runtime also becomes a supported
        // language for every method here.
        put(LANGUAGE_EN, Locale.ENGLISH);
        put(LANGUAGE_DE, Locale.GERMAN);
        put(LANGUAGE_ES, LocaleConstants.SPANISH);
        put(LANGUAGE_FR, Locale.FRANCE);

        put(LANGUAGE_HI, LocaleConstants.HINDI);
        put(LANGUAGE_IN, LocaleConstants.INDONESIAN);
        put(LANGUAGE_PT, LocaleConstants.PORTUGUESE);

        put(LANGUAGE_RU, LocaleConstants.RUSSIAN);
        // Locale.SIMPLIFIED_CHINESE and Locale.TRADITIONAL_CHINESE both report the language "zh",
        // so the default-locale scans below match any Chinese default locale whatever its region.
        put(LANGUAGE_ZH_CN, Locale.SIMPLIFIED_CHINESE);
        put(LANGUAGE_ZH_TW, Locale.TRADITIONAL_CHINESE);
    }};

    /**
     * 设置应用语言。
     *
     * @param context  要改变语言的context
     * @param language 目标语言
     */
    @SuppressWarnings("deprecation")
    public static void setLocale(Context context, String language) {
        // The Configuration from getConfiguration is edited directly and then pushed back with
        // updateConfiguration below, so later lookups through these Resources use the new locale.
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        // A null or unsupported code still yields a locale here: the device default if its
        // language is mapped, otherwise English.
        Locale locale = getLocale(language);

        // Configuration.setLocale exists from API 17 onward; older releases only have the public
        // locale field, which is why the deprecation warning is suppressed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(locale);
        } else {
            config.locale = locale;
        }
        // The edited configuration only affects resource lookups once it is applied here, together
        // with the current display metrics.
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        // The raw language argument is passed on, not the resolved locale, so an unsupported code
        // such as "it" reaches LanguageUtils unchanged even though English or the default locale
        // was applied above.
        LanguageUtils.setLanguage(context, language);
    }

    /**
     * 检查是否为支持的语言码。
     * <p>
     * 支持的语言在LOCALE_MAP表中
     *
     * @param languageCode 要检查的语言码
     * @return 如果是支持的语言码返回true，否则false
     */
    private static boolean isSupportedLanguage(String languageCode) {
        // A null code is allowed because HashMap accepts a null key lookup; it returns false here,
        // since the initializer puts no null key.
        return LOCALE_MAP.containsKey(languageCode);
    }

    /**
     * 获取支持的语言码<br>
     * 输入为支持的语言码时原样返回。<br>
     * 输入为null且系统默认语言在支持的列表中（LOCALE_MAP）时，返回系统默认语言。<br>
     * 其他情况返回英文。<br>
     *
     * @param languageCode 输入语言码
     * @return 支持的语言码
     */
    public static String getSupportedLanguage(String languageCode) {
        // 语言码支持时返回原语言码
        if (isSupportedLanguage(languageCode)) {
            // Example: "zh_rCN" is a key, so it comes back exactly as passed.
            return languageCode;
        }
        // Only a null code consults the device default. A non-null unsupported code such as "it"
        // skips this block and yields English.
        if(languageCode == null){
            // Only the language part is compared in the loop below, so the region and script of
            // the default locale are ignored.
            Locale locale = Locale.getDefault();
            for (String k : LOCALE_MAP.keySet()) {
                if (TextUtils.equals(LOCALE_MAP.get(k).getLanguage(), locale.getLanguage())) {
                    // The default locale's bare language is returned, not the matching key: with a
                    // default of Locale.GERMAN the loop finds the "de" entry and returns "de".
                    return locale.getLanguage();
                }
            }
        }
        // English is returned both for non-null unsupported codes and for a null code whose
        // default language matches no mapped Locale.
        return LANGUAGE_EN;
    }

    /**
     * 获取语言码对应的Locale。
     * <p>
     * 语言码不支持时，若系统默认语言在支持的列表中则返回系统默认Locale，否则返回英文。
     *
     * @param languageCode 要获取Locale对应的语言码
     * @return 返回的Locale对象
     */
    public static Locale getLocale(String languageCode) {
        // A supported code returns its mapped Locale directly; for example, "fr" gives
        // Locale.FRANCE, which carries the region FR as well as the language.
        if (isSupportedLanguage(languageCode)) {
            return LOCALE_MAP.get(languageCode);
        }
        // Unlike getSupportedLanguage, this fallback runs for any unsupported code, not only for
        // null.
        Locale locale = Locale.getDefault();
        for (String k : LOCALE_MAP.keySet()) {
            if (TextUtils.equals(LOCALE_MAP.get(k).getLanguage(), locale.getLanguage())) {
                // The whole default Locale is returned, region included, as soon as its language
                // matches any mapped entry. For example, a default of German in Austria comes back
                // unchanged rather than as Locale.GERMAN.
                return locale;
            }
        }
        // This is reached only when no mapped Locale shares the default locale's language.
        return Locale.ENGLISH;
    }

    /**
     * 包装context对象使其拥有对应语言的资源。
     * <p>
     * API 24 及以上返回新的context，否则返回原context。
     *
     * @param context      需要修改语言的context对象
     * @param languageCode context生成新的context时使用languageCode
     * @return 返回的context对象
     */
    public static Context wrapContext(Context context, String languageCode) {
        // Below API 24 the passed-in context is returned untouched, so on those versions only
        // setLocale changes the language seen through it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return createLocalizedContext(context, languageCode);
        } else {
            return context;
        }
    }

    /**
     * The method is marked for API 24 because LocaleList was added in that release; wrapContext,
     * its only caller, checks the version before calling.
     */
    @TargetApi(Build.VERSION_CODES.N)
    private static Context createLocalizedContext(Context context, String languageCode) {
        Resources res = context.getResources();
        Locale locale = getLocale(languageCode);
        // The configuration is taken from the existing Resources and changed before it is handed
        // to createConfigurationContext.
        Configuration newConfig = res.getConfiguration();
        newConfig.setLocale(locale);
        // The one-entry LocaleList puts only this locale in the list of preferred languages,
        // matching the single locale set on the line above.
        newConfig.setLocales(new LocaleList(locale));
        // createConfigurationContext returns a separate Context built from newConfig, so callers
        // must use the returned context to see the new locale.
        return context.createConfigurationContext(newConfig);
    }

    /**
     * Prints each four-digit number that equals the product of two two-digit numbers built from
     * its own four digits, using each digit position exactly once. Only the first factor pair
     * found is printed for each number, as one line on standard output, for example 1260=21*60.
     */
    public class FactorPuzzle1 {
        public void printFactorizations(String[] args) {

         /* 找出 1000-9999 间能表示为两个两位数之积的四位数，
        两个因数由该数的四个数位重排组成，每个数只打印第一组。
        */
            int abcd[] = new int[4];

            // The digits are split with the most significant digit first: 1260 gives abcd = {1, 2,
            // 6, 0}.
            for (int num = 1000; num < 10000; num++) {
                abcd[0] = num / 1000;
                abcd[1] = (num % 1000) / 100;
                abcd[2] = (num % 100) / 10;
                abcd[3] = num % 10;
                // Numbers whose last two digits are both zero, such as 1200, are skipped before
                // any factor search.
                if (abcd[2] == 0 && abcd[3] == 0)
                    continue;

                // The flag is reset for each number and is the only thing that stops a second
                // factor pair for the same number from printing.
                boolean done = false;
                for (int i = 0; i < abcd.length; i++) {
                    // The first factor's leading digit must be nonzero, so position i never
                    // produces a one-digit value such as 06.
                    if (abcd[i] == 0)
                        continue;
                    for (int j = 0; j < abcd.length; j++) {
                        if (j == i)
                            continue;
                        for (int k = 0; k < abcd.length; k++) {
                            if (k == i || k == j)
                                continue;
                            int cd = abcd[k];
                            // cd is the second factor's leading digit and is rejected when zero,
                            // for the same reason as position i.
                            if (cd == 0)
                                continue;
                            // Positions i, j, k and l together form a permutation of the four
                            // digit positions, giving 4*3*2*1 = 24 orderings before the
                            // zero-leading ones are dropped.
                            for (int l = 0; l < abcd.length; l++) {
                                if (l == i || l == j || l == k)
                                    continue;
                                // For example, i = 1 and j = 0 on {1, 2, 6, 0} gives 2*10 + 1 =
                                // 21.
                                int ttab = abcd[i] * 10 + abcd[j];
                                int ttcd = abcd[k] * 10 + abcd[l];
                                // Trace for 1260: the orderings starting with digit 1 give 12*60,
                                // 16*20, 10*26 and 10*62, and none equals 1260. Then i = 1, j = 0
                                // gives 21, and k = 2, l = 3 gives 60, so 21*60 = 1260 is printed.
                                if (num == ttab * ttcd && done == false) {
                                    System.out.print(num + "=");
                                    System.out.println(ttab + "*" + ttcd);
                                    done = true;
                                    // The break leaves only the l loop; the i, j and k loops keep
                                    // running for this number, and the done check above keeps them
                                    // from printing again.
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the same search with the same output as FactorPuzzle1, sharing no state with it; the
     * digit split, the zero rules and the first-match flag work the same way.
     */
    public class FactorPuzzle2 {
        public void printFactorizations(String[] args) {

         /* 找出 1000-9999 间能表示为两个两位数之积的四位数，
        两个因数由该数的四个数位重排组成，每个数只打印第一组。
        */
            int abcd[] = new int[4];

            for (int num = 1000; num < 10000; num++) {
                abcd[0] = num / 1000;
                abcd[1] = (num % 1000) / 100;
                abcd[2] = (num % 100) / 10;
                abcd[3] = num % 10;
                if (abcd[2] == 0 && abcd[3] == 0)
                    continue;

                boolean done = false;
                for (int i = 0; i < abcd.length; i++) {
                    if (abcd[i] == 0)
                        continue;
                    for (int j = 0; j < abcd.length; j++) {
                        if (j == i)
                            continue;
                        for (int k = 0; k < abcd.length; k++) {
                            if (k == i || k == j)
                                continue;
                            int cd = abcd[k];
                            if (cd == 0)
                                continue;
                            for (int l = 0; l < abcd.length; l++) {
                                if (l == i || l == j || l == k)
                                    continue;
                                int ttab = abcd[i] * 10 + abcd[j];
                                int ttcd = abcd[k] * 10 + abcd[l];
                                // As in FactorPuzzle1, the done test, not the break, keeps each
                                // number to one printed factor pair.
                                if (num == ttab * ttcd && done == false) {
                                    System.out.print(num + "=");
                                    System.out.println(ttab + "*" + ttcd);
                                    done = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the same search with the same output as FactorPuzzle1, using its own local digit array.
     */
    public class FactorPuzzle3 {
        public void printFactorizations(String[] args) {

         /* 找出 1000-9999 间能表示为两个两位数之积的四位数，
        两个因数由该数的四个数位重排组成，每个数只打印第一组。
        */
            int abcd[] = new int[4];

            for (int num = 1000; num < 10000; num++) {
                abcd[0] = num / 1000;
                abcd[1] = (num % 1000) / 100;
                abcd[2] = (num % 100) / 10;
                abcd[3] = num % 10;
                if (abcd[2] == 0 && abcd[3] == 0)
                    continue;

                boolean done = false;
                for (int i = 0; i < abcd.length; i++) {
                    if (abcd[i] == 0)
                        continue;
                    for (int j = 0; j < abcd.length; j++) {
                        if (j == i)
                            continue;
                        for (int k = 0; k < abcd.length; k++) {
                            if (k == i || k == j)
                                continue;
                            int cd = abcd[k];
                            if (cd == 0)
                                continue;
                            for (int l = 0; l < abcd.length; l++) {
                                if (l == i || l == j || l == k)
                                    continue;
                                int ttab = abcd[i] * 10 + abcd[j];
                                int ttcd = abcd[k] * 10 + abcd[l];
                                // Equality is checked against the full product, so 1260 matches
                                // 21*60 here just as it does in FactorPuzzle1.
                                if (num == ttab * ttcd && done == false) {
                                    System.out.print(num + "=");
                                    System.out.println(ttab + "*" + ttcd);
                                    done = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the same search with the same output as FactorPuzzle1, sharing no state with it.
     */
    public class FactorPuzzle4 {
        public void printFactorizations(String[] args) {

         /* 找出 1000-9999 间能表示为两个两位数之积的四位数，
        两个因数由该数的四个数位重排组成，每个数只打印第一组。
        */
            int abcd[] = new int[4];

            for (int num = 1000; num < 10000; num++) {
                abcd[0] = num / 1000;
                abcd[1] = (num % 1000) / 100;
                abcd[2] = (num % 100) / 10;
                abcd[3] = num % 10;
                if (abcd[2] == 0 && abcd[3] == 0)
                    continue;

                boolean done = false;
                for (int i = 0; i < abcd.length; i++) {
                    if (abcd[i] == 0)
                        continue;
                    for (int j = 0; j < abcd.length; j++) {
                        if (j == i)
                            continue;
                        for (int k = 0; k < abcd.length; k++) {
                            if (k == i || k == j)
                                continue;
                            int cd = abcd[k];
                            if (cd == 0)
                                continue;
                            for (int l = 0; l < abcd.length; l++) {
                                if (l == i || l == j || l == k)
                                    continue;
                                int ttab = abcd[i] * 10 + abcd[j];
                                int ttcd = abcd[k] * 10 + abcd[l];
                                if (num == ttab * ttcd && done == false) {
                                    System.out.print(num + "=");
                                    System.out.println(ttab + "*" + ttcd);
                                    done = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the same search with the same output as FactorPuzzle1, sharing no state with it.
     */
    public class FactorPuzzle5 {
        public void printFactorizations(String[] args) {

         /* 找出 1000-9999 间能表示为两个两位数之积的四位数，
        两个因数由该数的四个数位重排组成，每个数只打印第一组。
        */
            int abcd[] = new int[4];

            for (int num = 1000; num < 10000; num++) {
                abcd[0] = num / 1000;
                abcd[1] = (num % 1000) / 100;
                abcd[2] = (num % 100) / 10;
                abcd[3] = num % 10;
                // Here too, numbers ending in 00 are skipped before the loops start.
                if (abcd[2] == 0 && abcd[3] == 0)
                    continue;

                boolean done = false;
                for (int i = 0; i < abcd.length; i++) {
                    if (abcd[i] == 0)
                        continue;
                    for (int j = 0; j < abcd.length; j++) {
                        if (j == i)
                            continue;
                        for (int k = 0; k < abcd.length; k++) {
                            if (k == i || k == j)
                                continue;
                            int cd = abcd[k];
                            if (cd == 0)
                                continue;
                            for (int l = 0; l < abcd.length; l++) {
                                if (l == i || l == j || l == k)
                                    continue;
                                int ttab = abcd[i] * 10 + abcd[j];
                                int ttcd = abcd[k] * 10 + abcd[l];
                                if (num == ttab * ttcd && done == false) {
                                    System.out.print(num + "=");
                                    System.out.println(ttab + "*" + ttcd);
                                    done = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the same search with the same output as FactorPuzzle1, sharing no state with it.
     */
    public class FactorPuzzle6 {
        public void printFactorizations(String[] args) {

         /* 找出 1000-9999 间能表示为两个两位数之积的四位数，
        两个因数由该数的四个数位重排组成，每个数只打印第一组。
        */
            int abcd[] = new int[4];

            for (int num = 1000; num < 10000; num++) {
                abcd[0] = num / 1000;
                abcd[1] = (num % 1000) / 100;
                abcd[2] = (num % 100) / 10;
                abcd[3] = num % 10;
                if (abcd[2] == 0 && abcd[3] == 0)
                    continue;

                boolean done = false;
                for (int i = 0; i < abcd.length; i++) {
                    if (abcd[i] == 0)
                        continue;
                    for (int j = 0; j < abcd.length; j++) {
                        if (j == i)
                            continue;
                        for (int k = 0; k < abcd.length; k++) {
                            if (k == i || k == j)
                                continue;
                            int cd = abcd[k];
                            if (cd == 0)
                                continue;
                            for (int l = 0; l < abcd.length; l++) {
                                if (l == i || l == j || l == k)
                                    continue;
                                int ttab = abcd[i] * 10 + abcd[j];
                                int ttcd = abcd[k] * 10 + abcd[l];
                                if (num == ttab * ttcd && done == false) {
                                    System.out.print(num + "=");
                                    System.out.println(ttab + "*" + ttcd);
                                    done = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the same search with the same output as FactorPuzzle1, sharing no state with it.
     */
    public class FactorPuzzle7 {
        public void printFactorizations(String[] args) {

         /* 找出 1000-9999 间能表示为两个两位数之积的四位数，
        两个因数由该数的四个数位重排组成，每个数只打印第一组。
        */
            int abcd[] = new int[4];

            for (int num = 1000; num < 10000; num++) {
                abcd[0] = num / 1000;
                abcd[1] = (num % 1000) / 100;
                abcd[2] = (num % 100) / 10;
                abcd[3] = num % 10;
                if (abcd[2] == 0 && abcd[3] == 0)
                    continue;

                boolean done = false;
                for (int i = 0; i < abcd.length; i++) {
                    if (abcd[i] == 0)
                        continue;
                    for (int j = 0; j < abcd.length; j++) {
                        if (j == i)
                            continue;
                        for (int k = 0; k < abcd.length; k++) {
                            if (k == i || k == j)
                                continue;
                            int cd = abcd[k];
                            if (cd == 0)
                                continue;
                            for (int l = 0; l < abcd.length; l++) {
                                if (l == i || l == j || l == k)
                                    continue;
                                int ttab = abcd[i] * 10 + abcd[j];
                                int ttcd = abcd[k] * 10 + abcd[l];
                                if (num == ttab * ttcd && done == false) {
                                    System.out.print(num + "=");
                                    System.out.println(ttab + "*" + ttcd);
                                    done = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the same search with the same output as FactorPuzzle1, sharing no state with it.
     */
    public class FactorPuzzle8 {
        public void printFactorizations(String[] args) {

         /* 找出 1000-9999 间能表示为两个两位数之积的四位数，
        两个因数由该数的四个数位重排组成，每个数只打印第一组。
        */
            int abcd[] = new int[4];

            for (int num = 1000; num < 10000; num++) {
                abcd[0] = num / 1000;
                abcd[1] = (num % 1000) / 100;
                abcd[2] = (num % 100) / 10;
                abcd[3] = num % 10;
                if (abcd[2] == 0 && abcd[3] == 0)
                    continue;

                boolean done = false;
                for (int i = 0; i < abcd.length; i++) {
                    if (abcd[i] == 0)
                        continue;
                    for (int j = 0; j < abcd.length; j++) {
                        if (j == i)
                            continue;
                        for (int k = 0; k < abcd.length; k++) {
                            if (k == i || k == j)
                                continue;
                            int cd = abcd[k];
                            if (cd == 0)
                                continue;
                            for (int l = 0; l < abcd.length; l++) {
                                if (l == i || l == j || l == k)
                                    continue;
                                int ttab = abcd[i] * 10 + abcd[j];
                                int ttcd = abcd[k] * 10 + abcd[l];
                                if (num == ttab * ttcd && done == false) {
                                    System.out.print(num + "=");
                                    System.out.println(ttab + "*" + ttcd);
                                    done = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the same search with the same output as FactorPuzzle1, sharing no state with it.
     */
    public class FactorPuzzle9 {
        public void printFactorizations(String[] args) {

         /* 找出 1000-9999 间能表示为两个两位数之积的四位数，
        两个因数由该数的四个数位重排组成，每个数只打印第一组。
        */
            int abcd[] = new int[4];

            for (int num = 1000; num < 10000; num++) {
                abcd[0] = num / 1000;
                abcd[1] = (num % 1000) / 100;
                abcd[2] = (num % 100) / 10;
                abcd[3] = num % 10;
                if (abcd[2] == 0 && abcd[3] == 0)
                    continue;

                boolean done = false;
                for (int i = 0; i < abcd.length; i++) {
                    if (abcd[i] == 0)
                        continue;
                    for (int j = 0; j < abcd.length; j++) {
                        if (j == i)
                            continue;
                        for (int k = 0; k < abcd.length; k++) {
                            if (k == i || k == j)
                                continue;
                            int cd = abcd[k];
                            if (cd == 0)
                                continue;
                            for (int l = 0; l < abcd.length; l++) {
                                if (l == i || l == j || l == k)
                                    continue;
                                int ttab = abcd[i] * 10 + abcd[j];
                                int ttcd = abcd[k] * 10 + abcd[l];
                                if (num == ttab * ttcd && done == false) {
                                    System.out.print(num + "=");
                                    System.out.println(ttab + "*" + ttcd);
                                    done = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the same search with the same output as FactorPuzzle1, sharing no state with it.
     */
    public class FactorPuzzle10 {
        public void printFactorizations(String[] args) {

         /* 找出 1000-9999 间能表示为两个两位数之积的四位数，
        两个因数由该数的四个数位重排组成，每个数只打印第一组。
        */
            int abcd[] = new int[4];

            for (int num = 1000; num < 10000; num++) {
                abcd[0] = num / 1000;
                abcd[1] = (num % 1000) / 100;
                abcd[2] = (num % 100) / 10;
                abcd[3] = num % 10;
                if (abcd[2] == 0 && abcd[3] == 0)
                    continue;

                boolean done = false;
                for (int i = 0; i < abcd.length; i++) {
                    if (abcd[i] == 0)
                        continue;
                    for (int j = 0; j < abcd.length; j++) {
                        if (j == i)
                            continue;
                        for (int k = 0; k < abcd.length; k++) {
                            if (k == i || k == j)
                                continue;
                            int cd = abcd[k];
                            if (cd == 0)
                                continue;
                            for (int l = 0; l < abcd.length; l++) {
                                if (l == i || l == j || l == k)
                                    continue;
                                int ttab = abcd[i] * 10 + abcd[j];
                                int ttcd = abcd[k] * 10 + abcd[l];
                                if (num == ttab * ttcd && done == false) {
                                    System.out.print(num + "=");
                                    System.out.println(ttab + "*" + ttcd);
                                    done = true;
                                    // Only the innermost l loop is left here, as in FactorPuzzle1;
                                    // the outer loops finish the number without printing again.
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
