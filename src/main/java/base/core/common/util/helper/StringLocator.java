/*
 * Turns a string key into the text of a matching Android string resource, and falls back to the
 * key itself when nothing matches. StringLocator holds one shared Resolver, built once in the
 * static initializer, and callers reach it through instance. Resolver.resolve returns the input at
 * once when there is no Context. Otherwise it switches on the key's hashCode to reach a single
 * candidate case, confirms that case with equals against what StringDecryptor.decrypt returns, and
 * reads the paired resource through Context.getString only on a match. Resolver keeps no fields,
 * so the shared instance carries no state between calls and the order of calls does not matter.
 */
package base.core.common.util.helper;

import android.content.Context;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.DefaultConstructorMarker;

import trade.cleanup.matrices.main.R;

/**
 * Final holder whose only members are the shared instance field, its static initializer and the
 * nested Resolver class.
 */
public final class StringLocator {
    /**
     * Assigned once when the class is initialized and, being final, never reassigned, so every
     * caller shares this one Resolver.
     */
    public static final Resolver instance;
    
    static {
        // Passes null to the marker constructor, which only forwards to the no-arg constructor, so
        // this builds the same object as new Resolver().
        instance = new Resolver(null);
    }
    
    /**
     * Does the key-to-resource lookup; it has no fields, so one instance can serve any number of
     * calls without one call affecting the next.
     */
    public static final class Resolver {
        /**
         * Empty because Resolver has no fields to set up.
         */
        public Resolver() {
        }
        
        /**
         * Maps a known key to its localized string resource; unknown keys, or any key
         * without a context, are returned unchanged.
         */
        public final String resolve(Context context, String value) {
            // The null check comes before value is used, so with a null context even a null value
            // comes straight back without reaching hashCode. Once a context is given, value must
            // not be null, because value.hashCode() would throw NullPointerException.
            if (context == null) {
                return value;
            }

            // Stays null unless a case both matches the hash and passes its equals check; the end
            // of the method relies on that null to tell a miss from a hit.
            String resolved = null;
            // String.hashCode sums s[i]*31^(n-1-i) in 32-bit int arithmetic and can overflow,
            // which is why many labels are negative. For example "ab" gives 97*31+98 = 3105; no
            // label equals 3105, so no case runs and "ab" comes back unchanged. The switch only
            // narrows the search to one candidate, and because distinct strings can share a hash,
            // each case still checks equals before reading a resource.
            switch (value.hashCode()) {
                // Every case has the same shape: compare value with the decrypted key for that
                // hash, read the paired resource on equality, then break. The break sits after the
                // if, so a colliding string that fails equals leaves resolved null and never falls
                // through into the next case.
                case -2120675329: {
                    // The key is decrypted on each call that reaches this case and is not cached,
                    // so every lookup landing here costs one StringDecryptor.decrypt call.
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        // Context.getString reads the resource for the context's current
                        // configuration, so the text follows its locale; for an id with no
                        // resource it throws Resources.NotFoundException instead of returning
                        // null.
                        resolved = context.getString(R.string.mrrëas);
                    }  break;
                }
                case -2038615522: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.ërs);
                    }  break;
                }
                case -1915149847: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.mën);
                    }  break;
                }
                case -1908562493: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.maëëa);
                    }  break;
                }
                case -1891145135: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.bmbhks);
                    }  break;
                }
                case -1811685190: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.eënbk);
                    }  break;
                }
                case -1755907144: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.ëkëna);
                    }  break;
                }
                case -1754663749: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.snb);
                    }  break;
                }
                case -1700047207: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.hs);
                    }  break;
                }
                case -1669110557: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.ënëëh);
                    }  break;
                }
                case -1483956085: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.hmsstërm);
                    }  break;
                }
                case -1343238371: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.ata);
                    } break;
                }
                case -1020867756: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.ntët);
                    }  break;
                }
                case -846336950: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.aerhhbat);
                    }  break;
                }
                case -823447921: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.bskm);
                    }  break;
                }
                case -813237949: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.të);
                    } break;
                }
                // The labels from -813237949 to -809561566 are close together but are still
                // distinct ints; close hashes say nothing about how alike the keys are, and only
                // equals decides a match.
                case -810275024: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.hasnkkëe);
                    }  break;
                }
                case -809692330: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.mkkkts);
                    } break;
                }
                case -809561566: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.ër);
                    } break;
                }
                case -449530899: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.ërnhë);
                    } break;
                }
                case -448647272: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.ktëah);
                    }  break;
                }
                case -285965560: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.ëenssb);
                    } break;
                }
                case -281739383: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.rekekb);
                    }   break;
                }
                case -279051337: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.hënëmes);
                    }  break;
                }
                case -244196304: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.ëhëëk);
                    } break;
                }
                case -166766955: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.tër);
                    } break;
                }
                case -153571307: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.ehhn);
                    } break;
                }
                case -152509819: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.mhsarn);
                    } break;
                }
                case -133473494: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.kmëmsës);
                    }  break;
                }
                // Positive labels start here; the labels are listed in ascending order, but their
                // order has no effect on which case the switch selects.
                case 97772937: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.nkëanak);
                    } break;
                }
                case 117450501: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.hrrskk);
                    } break;
                }
                case 181630330: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.astkketët);
                    }  break;
                }
                case 541284364: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.sëëëeën);
                    } break;
                }
                case 624412687: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.sëbëbëraë);
                    } break;
                }
                case 757332242: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.ëëhtës);
                    } break;
                }
                case 757601913: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.ëteëses);
                    }  break;
                }
                case 764748798: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.rëts);
                    }  break;
                }
                case 776638238: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.mëkrbkr);
                    } break;
                }
                // To add a key, compute its String.hashCode and add a case with that label in the
                // same pattern. Java rejects duplicate case labels at compile time, so a new key
                // whose hash equals an existing label has to become a further equals check inside
                // that existing case.
                case 1125198671: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.herë);
                    } break;
                }
                case 1193342910: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.ëëseët);
                    } break;
                }
                case 1199283497: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.nës);
                    } break;
                }
                case 1205232350: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.ënrëab);
                    }  break;
                }
                case 1242143981: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.aekktës);
                    }   break;
                }
                case 1308528162: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.naatëna);
                    } break;
                }
                case 1327564487: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.mëhsmbbeë);
                    } break;
                }
                case 1432927599: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.ëë);
                    } break;
                }
                case 1472023453: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.rhbhkmëet);
                    } break;
                }
                case 1487570293: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.ëëëën);
                    }  break;
                }
                case 1557988616: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.ërhëa);
                    } break;
                }
                case 1714691271: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.ënkm);
                    } break;
                }
                case 1727614557: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.nnrësbrnh);
                    } break;
                }
                case 1774829608: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.shb);
                    } break;
                }
                case 1916975694: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.bakkëkmë);
                    } break;
                }
                case 1945591845: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.hërtënhrb);
                    } break;
                }
                // Last case; a value whose hash matches none of the labels skips the whole switch
                // with resolved still null.
                case 2016438951: {
                    if (value.equals(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
                        resolved = context.getString(R.string.nrë);
                    }  break;
                }
            }

            // Because getString does not return null, reaching this branch means that no case
            // matched, either by hash or by the equals check after it.
            if (resolved == null) {
                return value;
            }

            // Only text read by one of the cases reaches this return.
            return resolved;
        }

        // Synthetic-style constructor used by the static initializer.
        public Resolver(DefaultConstructorMarker marker) {
            // The marker argument is never read, so null is accepted and the object is the same as
            // one from the no-arg constructor.
            this();
        }

    }

}
