/*
 * Declares the default value of every SDK setting as a public static config item, built once when
 * the class is initialized. Each scalar, string, list, text and object item pairs a key string,
 * produced by StringDecryptor.decrypt from two byte arrays, with the value it falls back to. The
 * tips, countdown, install reminder, reward, share, splash and ad items are built with no-argument
 * constructors and get their keys and defaults from their own classes. The JVM runs these
 * initializers once, in declaration order, the first time the class is touched, and init() exists
 * only to force that moment. The fields are not final, so code that reassigns one changes the item
 * seen by every later reader.
 */
package com.kwad.sdk.core.config;

import com.kwad.sdk.core.config.item.AdConfigItem;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.CountdownConfigItem;
import com.kwad.sdk.core.config.item.DoubleConfigItem;
import com.kwad.sdk.core.config.item.FloatConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.kwad.sdk.core.config.item.ListConfigItem;
import com.kwad.sdk.core.config.item.LongConfigItem;
import com.kwad.sdk.core.config.item.ObjectConfigItem;
import com.kwad.sdk.core.config.item.RewardConfigItem;
import com.kwad.sdk.core.config.item.ShareConfigItem;
import com.kwad.sdk.core.config.item.SplashConfigItem;
import com.kwad.sdk.core.config.item.StringConfigItem;
import com.kwad.sdk.core.config.item.TextConfigItem;
import com.kwad.sdk.core.config.item.TipsConfigItem;
import com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem;
import com.kwad.sdk.core.config.item.UrlConfigItem;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;

/**
 * Config items with their default values; the keys are decrypted at class initialization.
 */
public final class DefaultConfigs {
    /**
     * Each key is computed here, once, during class initialization rather than on each read:
     * decrypt runs once per field and the item keeps its result. If any decrypt call or item
     * constructor throws, the whole static initializer fails. The first access then throws
     * ExceptionInInitializerError, and every later access to DefaultConfigs throws
     * NoClassDefFoundError, so a failure in one field makes all fields unreachable.
     */
    public static IntConfigItem intSettingTwenty = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 20);

    /**
     * The field names spell out the default that is passed in, but the name and the second
     * argument are independent. Changing a default leaves the name stating the old number, so read
     * the argument, not the name: intSettingOneB below, for example, is the argument 1.
     */
    public static IntConfigItem intSettingOne = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1);

    public static IntConfigItem intSettingZero = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);

    public static IntConfigItem intSettingOneB = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1);

    public static IntConfigItem intSettingZeroB = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);

    public static IntConfigItem intSettingOneC = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1);

    /**
     * Int defaults such as 200 here and 800 below are passed as plain literals; nothing in this
     * class checks or clamps their range.
     */
    public static IntConfigItem intSettingTwoHundred = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 200);

    public static IntConfigItem intSettingZeroC = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);

    public static IntConfigItem intSettingZeroD = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);

    public static IntConfigItem intSettingZeroE = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);

    public static IntConfigItem intSettingZeroF = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);

    public static IntConfigItem intSettingZeroG = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);

    public static IntConfigItem intSettingZeroH = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);

    public static IntConfigItem intSettingZeroI = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);

    public static IntConfigItem intSettingFifteen = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 15);

    public static IntConfigItem intSettingEightHundred = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 800);

    /**
     * The item class chosen fixes the setting's type. Here BooleanConfigItem takes a boolean
     * default, and the LongConfigItem below is handed the long literal 0L.
     */
    public static BooleanConfigItem boolSettingFalseA = new BooleanConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);

    public static LongConfigItem longSettingZero = new LongConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0L);

    public static BooleanConfigItem boolSettingFalseB = new BooleanConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);

    public static BooleanConfigItem boolSettingFalseC = new BooleanConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);

    public static IntConfigItem intSettingOneD = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1);

    /**
     * The default is the empty string, not null, so a fallback to it yields a non-null String of
     * length zero.
     */
    public static StringConfigItem stringSettingEmptyA = new StringConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");

    public static StringConfigItem stringSettingEmptyB = new StringConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");

    public static BooleanConfigItem boolSettingFalseD = new BooleanConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);

    /**
     * Unlike the string items, this default is null, so any fallback to it yields null, and code
     * reading this item must allow for that.
     */
    public static ObjectConfigItem objectSettingNull =
            new ObjectConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);

    /**
     * Each list item gets its own new ArrayList, so the three list items start from three distinct
     * empty list objects rather than one shared instance. The list is a raw ArrayList, so nothing
     * here fixes its element type, and the initial capacity of 0 only sizes the backing array.
     */
    public static ListConfigItem listSettingA = new ListConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new ArrayList(0));

    public static ListConfigItem listSettingB = new ListConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new ArrayList(0));

    public static ListConfigItem listSettingC = new ListConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new ArrayList(0));

    /**
     * No key is decrypted in this class for the tips item, and the same holds for the countdown,
     * install reminder, reward, share, splash and ad items below. Their keys and defaults are set
     * by their own no-argument constructors, so changing them means editing those classes, not
     * this one.
     */
    public static TipsConfigItem tipsSetting = new TipsConfigItem();

    public static CountdownConfigItem countdownSetting = new CountdownConfigItem();

    public static InstallActivateReminderConfigItem installReminderSetting = new InstallActivateReminderConfigItem();

    public static RewardConfigItem rewardSetting = new RewardConfigItem();

    /**
     * TextConfigItem follows the same key-plus-default pattern as StringConfigItem, with the same
     * non-null empty default, but is a separate item class.
     */
    public static TextConfigItem textSettingEmpty = new TextConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");

    public static ShareConfigItem shareSetting = new ShareConfigItem();

    /**
     * This run of zero defaults, through intSettingZeroO, uses the same construction as the first
     * block; ordering among the fields does not affect their values, because no initializer reads
     * another field.
     */
    public static IntConfigItem intSettingZeroJ = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);

    public static IntConfigItem intSettingZeroK = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);

    public static IntConfigItem intSettingZeroL = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);

    public static IntConfigItem intSettingSixty = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 60);

    public static IntConfigItem intSettingZeroM = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);

    public static IntConfigItem intSettingZeroN = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);

    public static IntConfigItem intSettingZeroO = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);

    /**
     * UrlConfigItem receives only a key; no default value is supplied in this class, so its
     * fallback is whatever UrlConfigItem itself sets.
     */
    public static UrlConfigItem urlSetting = new UrlConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

    public static IntConfigItem intSettingZeroP = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);

    public static IntConfigItem intSettingZeroQ = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);

    public static IntConfigItem intSettingZeroR = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);

    public static IntConfigItem intSettingZeroS = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);

    public static IntConfigItem intSettingOneO = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1);

    public static IntConfigItem intSettingZeroT = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);

    public static IntConfigItem intSettingZeroU = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);

    public static IntConfigItem intSettingOneF = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1);

    public static IntConfigItem intSettingOneG = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1);

    public static StringConfigItem stringSettingEmptyC = new StringConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");

    public static StringConfigItem stringSettingEmptyD = new StringConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");

    public static StringConfigItem stringSettingEmptyE = new StringConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");

    /**
     * A negative default is passed through unchanged, and the same goes for -1 and -1f below;
     * nothing here treats a negative value specially.
     */
    public static IntConfigItem intSettingNegativeThree = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), -3);

    public static BooleanConfigItem boolSettingFalseE = new BooleanConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);

    /**
     * Like the other no-argument items, the splash item is constructed here, at its place in
     * declaration order, during the same one-time initialization.
     */
    public static SplashConfigItem splashSetting = new SplashConfigItem();

    public static BooleanConfigItem boolSettingFalseF = new BooleanConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);

    public static BooleanConfigItem boolSettingTrueA = new BooleanConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);

    public static BooleanConfigItem boolSettingTrueB = new BooleanConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);

    public static BooleanConfigItem boolSettingTrueC = new BooleanConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);

    public static BooleanConfigItem boolSettingFalseG = new BooleanConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);

    public static IntConfigItem intSettingZeroV = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);

    public static IntConfigItem intSettingNegativeOne = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), -1);

    public static BooleanConfigItem boolSettingFalseH = new BooleanConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);

    public static IntConfigItem intSettingZeroW = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);

    public static IntConfigItem intSettingZeroX = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);

    public static StringConfigItem stringSettingEmptyF = new StringConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");

    public static StringConfigItem stringSettingEmptyG = new StringConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");

    public static IntConfigItem intSettingOneH = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1);

    /**
     * getDefaultUserAgent runs exactly once, during class initialization and after this field's
     * decrypt call, because Java evaluates constructor arguments left to right. The string it
     * returns then is the fallback for the life of the class and is not refreshed later. If it
     * throws, class initialization fails just as a decrypt failure would.
     */
    public static StringConfigItem userAgentSetting = new StringConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), com.kwad.sdk.core.network.UserAgentProvider.getDefaultUserAgent());

    public static IntConfigItem intSettingZeroY = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);

    public static IntConfigItem intSettingFive = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 5);

    public static IntConfigItem intSettingThree = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 3);

    public static IntConfigItem intSettingOneI = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1);

    public static BooleanConfigItem boolSettingFalseI = new BooleanConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);

    /**
     * 0.3f is stored as the nearest float, which widens to the double 0.30000001192092896. An
     * exact comparison with the double literal 0.3 is therefore false, and a range or tolerance
     * test is needed.
     */
    public static FloatConfigItem floatSettingPointThree = new FloatConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0.3f);

    /**
     * A negative float default; nothing in this class distinguishes it from any other value.
     */
    public static FloatConfigItem floatSettingNegativeOne = new FloatConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), -1f);

    /**
     * 0.0f is exactly representable, so comparisons against zero behave as written.
     */
    public static FloatConfigItem floatSettingZero = new FloatConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0.0f);

    public static BooleanConfigItem boolSettingFalseJ = new BooleanConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);

    public static BooleanConfigItem boolSettingTrueD = new BooleanConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);

    public static IntConfigItem intSettingOneJ = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1);

    public static BooleanConfigItem boolSettingFalseK = new BooleanConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);

    public static IntConfigItem intSettingOneK = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1);

    public static BooleanConfigItem boolSettingFalseL = new BooleanConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);

    public static BooleanConfigItem boolSettingFalseM = new BooleanConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);

    /**
     * The literal 52428800 equals 50 × 1024 × 1024, so the name's 'fifty-two million' is rounded.
     * The lowercase l makes it a long literal, although the value would also fit in an int.
     */
    public static LongConfigItem longSettingFiftyTwoMillion = new LongConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 52428800l);

    /**
     * This object item uses the three-argument constructor, with "" and false. Unlike
     * objectSettingNull, its fallback is a non-null empty String.
     */
    public static ObjectConfigItem objectSettingEmpty
            = new ObjectConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "", false);

    /**
     * Another long default written with a lowercase l suffix; the value is 1000.
     */
    public static LongConfigItem longSettingThousand = new LongConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1000l);

    public static IntConfigItem intSettingOneL = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1);

    public static IntConfigItem intSettingZeroZ = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);

    public static BooleanConfigItem boolSettingFalseN = new BooleanConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);

    public static BooleanConfigItem boolSettingFalseO = new BooleanConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);

    public static IntConfigItem intSettingOneM = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1);

    public static IntConfigItem intSettingZeroAa = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);

    /**
     * The ad item is the last no-argument item; like the others, it decrypts no key in this class.
     */
    public static AdConfigItem adSetting2 = new AdConfigItem();

    /**
     * Only a key is passed here, so the default comes from LongConfigItem's one-argument
     * constructor. This differs from longSettingZero, which passes 0L explicitly; the two should
     * not be assumed to share a default.
     */
    public static LongConfigItem longSettingDefault = new LongConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

    /**
     * A plain int default of 100, passed without any range check.
     */
    public static IntConfigItem intSettingHundred = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 100);

    /**
     * 1.0f is exactly representable as a float, so unlike the 0.3f default above it compares equal
     * to 1.0 after widening to double.
     */
    public static FloatConfigItem floatSettingOne = new FloatConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1.0f);

    public static IntConfigItem intSettingZeroAb = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);

    public static IntConfigItem intSettingZeroAc = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);

    public static IntConfigItem intSettingZeroAd = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);

    /**
     * These string items default to the empty string, as do the three on consecutive lines further
     * down; each gets its own key from its own decrypt call.
     */
    public static StringConfigItem stringSettingEmptyH = new StringConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");

    public static StringConfigItem stringSettingEmptyI = new StringConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");

    public static StringConfigItem stringSettingEmptyJ = new StringConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");

    public static BooleanConfigItem boolSettingFalseP = new BooleanConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);

    public static StringConfigItem stringSettingEmptyK = new StringConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");

    /**
     * One of the int items whose default is 1 rather than 0; as elsewhere, the trailing letter in
     * the name carries no value.
     */
    public static IntConfigItem intSettingOneN = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1);

    public static BooleanConfigItem boolSettingFalseQ = new BooleanConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);

    public static BooleanConfigItem boolSettingFalseR = new BooleanConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);

    /**
     * These three string items are declared on consecutive lines, but they still initialize one
     * after another, in the same left-to-right, top-to-bottom order as every other field.
     */
    public static StringConfigItem stringSettingEmptyL = new StringConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
    public static StringConfigItem stringSettingEmptyM = new StringConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
    public static StringConfigItem stringSettingEmptyN = new StringConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");

    /**
     * The only DoubleConfigItem here: 1.0d is a double literal, so this setting is held at double
     * precision, unlike the float items above.
     */
    public static DoubleConfigItem doubleSettingOne = new DoubleConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1.0d);

    /**
     * These four items default to true, the opposite of most boolean items in this class. Reading
     * one before any other value is set would therefore give true, not false.
     */
    public static BooleanConfigItem boolSettingTrueE = new BooleanConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);

    public static BooleanConfigItem boolSettingTrueF = new BooleanConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);

    public static BooleanConfigItem boolSettingTrueG = new BooleanConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);

    /**
     * This is the last field initialized; once it is built, class initialization is complete and
     * init() returns without doing any further work.
     */
    public static BooleanConfigItem boolSettingTrueH = new BooleanConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);


    /**
     * Calling this forces the class, and with it all config items above, to be initialized.
     */
    public static void init() {
    }
}
