/*
 * Serves boolean flags through static methods on one shared instance, each fetching an m1 from a
 * stored supplier and reading one value from it.
 */
package com.google.android.gms.internal.measurement;

public final class l1 implements eooeies_1743164323807_0o0O00oo {
    /**
     * Created when the class loads; every static method reads through this single instance.
     */
    private static final l1 eooeies_1743164323807_o00Oo0o = new l1();
    private final eooeies_1743164323807_0o0O00oo eooeies_1743164323807_o00Oo0o0;

    public l1() {
        // The n1 object passes through two wrapping calls before it is stored.
        eooeies_1743164323807_0o0O00oo flagsSupplier = eooeies_1743164323807_0o000OOO0.zzb(new n1());
        eooeies_1743164323807_o00Oo0o0 = eooeies_1743164323807_0o000OOO0.zza(flagsSupplier);
    }

    public static boolean zzc() {
        // The flag is read, but the result is always reported as enabled.
        eooeies_1743164323807_o00Oo0o.zza().zza();
        return true;
    }

    public static boolean zzd() {
        return eooeies_1743164323807_o00Oo0o.zza().zzb();
    }

    public static boolean zze() {
        return eooeies_1743164323807_o00Oo0o.zza().zzc();
    }

    public static boolean zzf() {
        return eooeies_1743164323807_o00Oo0o.zza().zzd();
    }

    public static boolean zzg() {
        return eooeies_1743164323807_o00Oo0o.zza().zze();
    }

    @Override
    public final m1 zza() {
        // The cast throws ClassCastException if the stored supplier yields anything but an m1.
        return (m1) eooeies_1743164323807_o00Oo0o0.zza();
    }
}
