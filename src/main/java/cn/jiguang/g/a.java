/*
 * Holds one typed entry made of a name, a label, a non-null default value and two boolean flags,
 * and offers static factories that build preset entries. Each factory creates a new instance
 * through the three-argument constructor, then may call the private helpers ag and ah. These
 * switch on f and g_3 and return the same object, so calls can be chained. Callers can then change
 * value, name or label with the chaining setters a(T), i and j. Fields are public and mutable, so
 * a change to one entry is seen by everyone holding that object, but never by the result of
 * another factory call.
 */
package cn.jiguang.g;

import cn.jiguang.device3.g;

import app.ui.splash.progress.StringDecryptor;

/**
 * T is the type of the held value; the factories here use Long, Integer, Boolean and String.
 */
public class a<T>
{
  /**
   * Shared name used by the factories l, m and n. It is non-final and read on each call, so
   * reassigning it changes the name of entries created afterwards but not of existing ones.
   */
  public static String a = StringDecryptor.decrypt(new byte[] {}, new byte[] {});
  /**
   * Shared name used by A, B, C, D, G through K and z, read at call time in the same way as a.
   */
  public static String b = StringDecryptor.decrypt(new byte[] {}, new byte[] {});
  /**
   * Name of the entry, set by the constructors and replaceable through i.
   */
  public String c;
  /**
   * Label of the entry, set by the constructors and replaceable through j.
   */
  public String d;
  /**
   * Held value; the constructors guarantee it is non-null when the object is first returned.
   */
  public T e;
  /**
   * First flag; false unless the five-argument constructor passes true or a factory calls ag.
   */
  public boolean f;
  /**
   * Second flag; false unless the five-argument constructor passes true or a factory calls ah.
   */
  public boolean g_3;

  /**
   * Leaves both flags at the Java default of false; every static factory in this class starts from
   * this constructor.
   */
  public a(String name, String label, T value)
  {
    this.c = name;
    this.d = label;
    // Only the value is checked, so name and label may be null. The object is never returned when
    // this throws, so the fields assigned above are not seen by anyone.
    if (value == null)
      throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
    this.e = value;
  }

  /**
   * Same null rule as the three-argument form, but it sets both flags directly instead of relying
   * on ag and ah.
   */
  public a(String name, String label, T value, boolean persistent, boolean sensitive)
  {
    this.c = name;
    this.d = label;
    if (value == null)
      throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
    this.e = value;
    this.f = persistent;
    this.g_3 = sensitive;
  }

  /**
   * A, B and C each return a new Long entry named by b, with default 0 and both flags false.
   */
  public static a<Long> A()
  {
    return new a<>(b, StringDecryptor.decrypt(new byte[] {}, new byte[] {}), Long.valueOf(0L));
  }

  public static a<Long> B()
  {
    return new a<>(b, StringDecryptor.decrypt(new byte[] {}, new byte[] {}), Long.valueOf(0L));
  }

  public static a<Long> C()
  {
    return new a<>(b, StringDecryptor.decrypt(new byte[] {}, new byte[] {}), Long.valueOf(0L));
  }

  /**
   * Boolean entry named by b with default TRUE and no flags set.
   */
  public static a<Boolean> D()
  {
    return new a<>(b, StringDecryptor.decrypt(new byte[] {}, new byte[] {}), Boolean.TRUE);
  }

  public static a<Boolean> E()
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}), Boolean.FALSE);
  }

  /**
   * Integer entry with default -1 and f switched on through ag.
   */
  public static a<Integer> F()
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}), Integer.valueOf(-1)).ag();
  }

  public static a<String> G()
  {
    return new a<>(b, StringDecryptor.decrypt(new byte[] {}, new byte[] {}), "");
  }

  public static a<String> H()
  {
    return new a<>(b, StringDecryptor.decrypt(new byte[] {}, new byte[] {}), "");
  }

  public static a<String> I()
  {
    return new a<>(b, StringDecryptor.decrypt(new byte[] {}, new byte[] {}), "");
  }

  public static a<String> J()
  {
    return new a<>(b, StringDecryptor.decrypt(new byte[] {}, new byte[] {}), "");
  }

  /**
   * String entry named by b with an empty default and g_3 switched on through ah.
   */
  public static a<String> K()
  {
    return new a<>(b, StringDecryptor.decrypt(new byte[] {}, new byte[] {}), "").ah();
  }

  /**
   * Boolean entry with default FALSE and f set.
   */
  public static a<Boolean> L()
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}), Boolean.FALSE).ag();
  }

  /**
   * M and N hold -1 as their default, of types Long and Integer, with neither flag set.
   */
  public static a<Long> M()
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}), Long.valueOf(-1L));
  }

  public static a<Integer> N()
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}), Integer.valueOf(-1));
  }

  public static a<String> O()
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}), "").ah();
  }

  public static a<String> P()
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}), "").ah();
  }

  public static a<Boolean> Q()
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}), Boolean.FALSE);
  }

  public static a<Long> R()
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}), Long.valueOf(0L));
  }

  public static a<Long> S()
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}), Long.valueOf(0L));
  }

  public static a<String> T()
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}), "").ah();
  }

  public static a<String> U()
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}), "").ah();
  }

  public static a<String> V()
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}), "").ah();
  }

  /**
   * Sets both flags. The order of ag and ah does not matter, because each writes a different field
   * and returns the same object.
   */
  public static a<String> W()
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}), "").ag().ah();
  }

  public static a<String> X()
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}), "");
  }

  public static a<Integer> Y()
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}), Integer.valueOf(0));
  }

  public static a<Integer> Z()
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}), Integer.valueOf(0)).ag();
  }

  public static a<String> a()
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}), "").ag();
  }

  /**
   * The label is a fixed prefix with suffix appended by string concatenation. For suffix "x" the
   * label ends in "x"; a null suffix appends the four characters null rather than failing.
   */
  public static a<String> a(String suffix)
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + suffix, "");
  }

  /**
   * selectFirst picks one of two fixed labels, true taking the first. Both flags are set whichever
   * label is chosen.
   */
  public static a<String> a(boolean selectFirst)
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), selectFirst ? StringDecryptor.decrypt(new byte[] {}, new byte[] {}) : StringDecryptor.decrypt(new byte[] {}, new byte[] {}), "").ag().ah();
  }

  public static a<Integer> aa()
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}), Integer.valueOf(0)).ag();
  }

  public static a<Long> ab()
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}), Long.valueOf(0L)).ag();
  }

  public static a<Integer> ac()
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}), Integer.valueOf(0)).ag();
  }

  public static a<Long> ad()
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}), Long.valueOf(0L));
  }

  public static a<Boolean> ae()
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}), Boolean.FALSE);
  }

  public static a<Boolean> af()
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}), Boolean.FALSE);
  }

  /**
   * Private, so only the factories here can use it. It mutates and returns this rather than a
   * copy, which is why it can sit at the end of a new expression.
   */
  private a<T> ag()
  {
    this.f = true;
    return this;
  }

  /**
   * Works like ag but sets g_3; chaining both gives an entry with both flags true.
   */
  private a<T> ah()
  {
    this.g_3 = true;
    return this;
  }

  public static a<Boolean> b()
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}), Boolean.TRUE);
  }

  public static a<String> b(String suffix)
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + suffix, "").ah();
  }

  /**
   * Builds the label with a StringBuilder from a fixed prefix followed by one of two endings
   * chosen by selectFirst, then sets g_3.
   */
  public static a<String> b(boolean selectFirst)
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), new StringBuilder().append(StringDecryptor.decrypt(new byte[] {}, new byte[] {})).append(selectFirst ? StringDecryptor.decrypt(new byte[] {}, new byte[] {}) : StringDecryptor.decrypt(new byte[] {}, new byte[] {})).toString(), "").ah();
  }

  public static a<String> c()
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}), "").ag();
  }

  /**
   * Long entry whose label is a fixed prefix plus suffix, defaulting to 0 with no flags; e(String)
   * follows the same pattern.
   */
  public static a<Long> c(String suffix)
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + suffix, Long.valueOf(0L));
  }

  public static a<String> c(boolean selectFirst)
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), new StringBuilder().append(StringDecryptor.decrypt(new byte[] {}, new byte[] {})).append(selectFirst ? StringDecryptor.decrypt(new byte[] {}, new byte[] {}) : StringDecryptor.decrypt(new byte[] {}, new byte[] {})).toString(), "").ah();
  }

  public static a<Long> d()
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}), Long.valueOf(0L)).ag();
  }

  /**
   * Like b(String), suffix is appended to a fixed prefix and g_3 is set.
   */
  public static a<String> d(String suffix)
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + suffix, "").ah();
  }

  public static a<String> d(boolean selectFirst)
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), selectFirst ? StringDecryptor.decrypt(new byte[] {}, new byte[] {}) : StringDecryptor.decrypt(new byte[] {}, new byte[] {}), "").ag().ah();
  }

  public static a<String> e()
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}), "").ag();
  }

  public static a<Long> e(String suffix)
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + suffix, Long.valueOf(0L));
  }

  public static a<Long> f()
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}), Long.valueOf(0L)).ag();
  }

  /**
   * Uses the caller's label unchanged; since only the value is checked, a null label is accepted.
   */
  public static a<String> f(String label)
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), label, "").ah();
  }

  public static a<String> g()
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}), "").ag().ah();
  }

  /**
   * The label is whatever g.d returns for text. That call runs before the constructor, so any
   * exception it throws propagates and no entry is created.
   */
  public static a<String> g(String text)
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), g.d(text), "").ah();
  }

  public static a<String> h()
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}), "").ag();
  }

  /**
   * Integer entry with the caller's label, default 0 and no flags.
   */
  public static a<Integer> h(String label)
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), label, Integer.valueOf(0));
  }

  public static a<Integer> i()
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}), Integer.valueOf(-1)).ag();
  }

  public static a<Long> j()
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}), Long.valueOf(-1L));
  }

  public static a<Long> k()
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}), Long.valueOf(-1L));
  }

  /**
   * l, m and n take their name from the static field a and all set f; their defaults are an empty
   * string, -1L and -1.
   */
  public static a<String> l()
  {
    return new a<>(a, StringDecryptor.decrypt(new byte[] {}, new byte[] {}), "").ag();
  }

  public static a<Long> m()
  {
    return new a<>(a, StringDecryptor.decrypt(new byte[] {}, new byte[] {}), Long.valueOf(-1L)).ag();
  }

  public static a<Integer> n()
  {
    return new a<>(a, StringDecryptor.decrypt(new byte[] {}, new byte[] {}), Integer.valueOf(-1)).ag();
  }

  public static a<String> o()
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}), "");
  }

  public static a<String> p()
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}), "");
  }

  public static a<Boolean> q()
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}), Boolean.TRUE);
  }

  public static a<Long> r()
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}), Long.valueOf(0L));
  }

  public static a<Long> s()
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}), Long.valueOf(0L));
  }

  /**
   * Long entry with default -1 and no flags, matching j and k.
   */
  public static a<Long> t()
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}), Long.valueOf(-1L));
  }

  public static a<String> u()
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}), "");
  }

  public static a<String> v()
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}), "").ah();
  }

  public static a<String> w()
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}), "").ah();
  }

  public static a<Long> x()
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}), Long.valueOf(0L));
  }

  /**
   * Long entry whose default is the literal 3600000, with no flags.
   */
  public static a<Long> y()
  {
    return new a<>(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}), Long.valueOf(3600000L));
  }

  /**
   * String entry named by b, with an empty default and f set.
   */
  public static a<String> z()
  {
    return new a<>(b, StringDecryptor.decrypt(new byte[] {}, new byte[] {}), "").ag();
  }

  /**
   * Replaces the held value and returns this for chaining. The constructor's non-null rule is not
   * applied here, so e holds whatever is passed.
   */
  public a<T> a(T value)
  {
    this.e = value;
    return this;
  }

  /**
   * Replaces the name in place and returns the same instance, so other holders of the object see
   * the new name.
   */
  public a<T> i(String name)
  {
    this.c = name;
    return this;
  }

  /**
   * Replaces the label in place and returns the same instance for further chained calls.
   */
  public a<T> j(String label)
  {
    this.d = label;
    return this;
  }
}
