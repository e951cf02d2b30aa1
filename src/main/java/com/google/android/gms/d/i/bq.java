/*
 * Holds a message with four optional parts, an ar, a cb, a bk and a be, plus a bitmask zziq
 * recording which parts are set. Parts are filled only through the nested builder a_2, whose
 * setters write into the instance it wraps and raise one bit each. Getters return a default object
 * for a missing part. The dispatch method a(int) uses br.a to turn a ds.d_2 value into a new
 * instance, a builder, the default zzly or a shared parser.
 */
package com.google.android.gms.d.i;

public final class bq extends ds<bq, bq.a_2> implements fd {
    public static final class a_2 extends ds.a_2<bq, bq.a_2> implements fd {

        a_2(byte b) {
            this();
        }

        private a_2() {
            super(bq.zzly);
        }

        /**
         * Unlike the other setters this one has no null check; the stored ar comes from
         * appInfo.k(), and bit 1 is set.
         */
        public final bq.a_2 a(ar.a_2 appInfo) {
            i();
            ((bq) this.a).zzlu = (ar) (ds) appInfo.k();
            ((bq) this.a).zziq |= 1;
            return this;
        }

        public final bq.a_2 a(cb networkInfo) {
            i();
            if (networkInfo == null) {
                throw new NullPointerException();
            }
            ((bq) this.a).zzlv = networkInfo;
            ((bq) this.a).zziq |= 2;
            return this;
        }

        public final bq.a_2 a(bk deviceInfo) {
            i();
            if (deviceInfo == null) {
                throw new NullPointerException();
            }
            ((bq) this.a).zzlw = deviceInfo;
            ((bq) this.a).zziq |= 4;
            return this;
        }

        public final bq.a_2 a(be sessionInfo) {
            i();
            if (sessionInfo == null) {
                throw new NullPointerException();
            }
            ((bq) this.a).zzlx = sessionInfo;
            ((bq) this.a).zziq |= 8;
            return this;
        }
    }

    private bq() {
    }

    private ar zzlu;
    private cb zzlv;
    private bk zzlw;
    public be zzlx;
    /**
     * Bit values: 1 for zzlu, 2 for zzlv, 4 for zzlw, 8 for zzlx; bit 1 has no matching has-method
     * in this class.
     */
    public int zziq;

    public final ar a() {
        return this.zzlu == null ? ar.d() : this.zzlu;
    }

    public final boolean b() {
        return (this.zziq & 2) == 2;
    }

    public final cb c() {
        return this.zzlv == null ? cb.c() : this.zzlv;
    }

    public final boolean d() {
        return (this.zziq & 4) == 4;
    }

    public final bk e() {
        return this.zzlw == null ? bk.g() : this.zzlw;
    }

    public final boolean f() {
        return (this.zziq & 8) == 8;
    }

    private static final bq zzly;

    static {
        zzly = new bq();
        a(bq.class, zzly);
    }

    public static bq.a_2 g() {
        // Dispatches ds.d_2.e, which br maps to case 2, so the result is a fresh a_2 built over
        // zzly.
        return (bq.a_2) ((ds.a_2) zzly.a(ds.d_2.e));
    }

    @Override
    protected final Object a(int method) {
        // A ds.d_2 value whose br slot stayed 0 matches no case and ends in
        // UnsupportedOperationException.
        switch (br.a[method - 1]) {
            case 1:
                return new bq();
            case 2:
                return new bq.a_2((byte) 0);
            case 3:
                Object[] objects = {"", "", "", "", ""};
                return a(zzly, "", objects);
            case 4:
                return zzly;
            case 5:
                // Double-checked locking on the volatile zziv: re-reading it under the class lock
                // stops two threads from each creating and storing a parser.
                fl<bq> parser = zziv;
                if (parser == null) {
                    synchronized (bq.class) {
                        parser = zziv;
                        if (parser == null) {
                            parser = new ds.b_2<>(zzly);
                            zziv = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private static volatile fl<bq> zziv;
}
