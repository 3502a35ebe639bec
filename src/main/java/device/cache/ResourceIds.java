/*
 * Integer resource ids grouped into nested classes by kind: dimensions, layouts, a mipmap,
 * strings, styles and xml. Each field's name repeats its own hex value, so a name and its value
 * must be changed together. The fields are public static but not final, so they are not
 * compile-time constants: code reads them at run time, and any assignment elsewhere changes the id
 * every reader sees.
 */
package device.cache;

/**
 * Only nested holder classes; code refers to an id as ResourceIds.DimenIds.dimen7f070082 and so
 * on.
 */
public final class ResourceIds {

    /**
     * Dimension ids; all share the prefix 0x7f07 and differ only in the low bytes.
     */
    public static final class DimenIds {
        /**
         * Because the field is not final, it cannot be used as a switch case label or an
         * annotation value.
         */
        public static int dimen7f070082 = 0x7f070082;
        public static int dimen7f070083 = 0x7f070083;
        public static int dimen7f070084 = 0x7f070084;
        public static int dimen7f070085 = 0x7f070085;
        public static int dimen7f070087 = 0x7f070087;
        public static int dimen7f07009d = 0x7f07009d;
        public static int dimen7f07009e = 0x7f07009e;
        public static int dimen7f07009f = 0x7f07009f;
        public static int dimen7f0700a0 = 0x7f0700a0;
        public static int dimen7f0700a1 = 0x7f0700a1;
        public static int dimen7f0700a2 = 0x7f0700a2;
        public static int dimen7f0700a3 = 0x7f0700a3;
        public static int dimen7f0700a4 = 0x7f0700a4;
        public static int dimen7f0700a5 = 0x7f0700a5;
        public static int dimen7f0700a6 = 0x7f0700a6;
        public static int dimen7f0700a7 = 0x7f0700a7;
        public static int dimen7f0700a8 = 0x7f0700a8;
        public static int dimen7f0700a9 = 0x7f0700a9;
        public static int dimen7f0700aa = 0x7f0700aa;
        public static int dimen7f0700ab = 0x7f0700ab;
        public static int dimen7f0700ac = 0x7f0700ac;
    }

    /**
     * Two layout ids sharing the prefix 0x7f0d.
     */
    public static final class LayoutIds {
        public static int layout7f0d0000 = 0x7f0d0000;
        public static int layout7f0d0001 = 0x7f0d0001;
    }

    /**
     * A single mipmap id.
     */
    public static final class MipmapIds {
        public static int mipmap7f0e0003 = 0x7f0e0003;
    }

    /**
     * String ids sharing the prefix 0x7f0f. They are declared in an interleaved order (0020, 0054,
     * 0088, 0021, and so on), but order has no effect, since each field holds the value in its own
     * name.
     */
    public static final class StringIds {
        public static int string7f0f0020 = 0x7f0f0020;
        public static int string7f0f0054 = 0x7f0f0054;
        public static int string7f0f0088 = 0x7f0f0088;
        public static int string7f0f0021 = 0x7f0f0021;
        public static int string7f0f0055 = 0x7f0f0055;
        public static int string7f0f0089 = 0x7f0f0089;
        public static int string7f0f0022 = 0x7f0f0022;
        public static int string7f0f0056 = 0x7f0f0056;
        public static int string7f0f008a = 0x7f0f008a;
        public static int string7f0f0023 = 0x7f0f0023;
        public static int string7f0f0057 = 0x7f0f0057;
        public static int string7f0f008b = 0x7f0f008b;
        public static int string7f0f0024 = 0x7f0f0024;
        public static int string7f0f0058 = 0x7f0f0058;
        public static int string7f0f008c = 0x7f0f008c;
        public static int string7f0f0025 = 0x7f0f0025;
        public static int string7f0f0059 = 0x7f0f0059;
        public static int string7f0f008d = 0x7f0f008d;
        public static int string7f0f0026 = 0x7f0f0026;
        public static int string7f0f005a = 0x7f0f005a;
        public static int string7f0f008e = 0x7f0f008e;
        public static int string7f0f0027 = 0x7f0f0027;
        public static int string7f0f005b = 0x7f0f005b;
        public static int string7f0f008f = 0x7f0f008f;
        public static int string7f0f0028 = 0x7f0f0028;
        public static int string7f0f005c = 0x7f0f005c;
        public static int string7f0f0091 = 0x7f0f0091;
        public static int string7f0f0029 = 0x7f0f0029;
        public static int string7f0f005d = 0x7f0f005d;
        public static int string7f0f002a = 0x7f0f002a;
        public static int string7f0f005e = 0x7f0f005e;
        public static int string7f0f002b = 0x7f0f002b;
        public static int string7f0f005f = 0x7f0f005f;
        public static int string7f0f002c = 0x7f0f002c;
        public static int string7f0f0060 = 0x7f0f0060;
        public static int string7f0f002d = 0x7f0f002d;
        public static int string7f0f0061 = 0x7f0f0061;
        public static int string7f0f002e = 0x7f0f002e;
        public static int string7f0f0062 = 0x7f0f0062;
        public static int string7f0f002f = 0x7f0f002f;
        public static int string7f0f0063 = 0x7f0f0063;
        public static int string7f0f0030 = 0x7f0f0030;
        public static int string7f0f0064 = 0x7f0f0064;
        public static int string7f0f0031 = 0x7f0f0031;
        public static int string7f0f0065 = 0x7f0f0065;
        public static int string7f0f0032 = 0x7f0f0032;
        public static int string7f0f0066 = 0x7f0f0066;
        public static int string7f0f0033 = 0x7f0f0033;
        public static int string7f0f0067 = 0x7f0f0067;
        public static int string7f0f0034 = 0x7f0f0034;
        public static int string7f0f0068 = 0x7f0f0068;
        public static int string7f0f0035 = 0x7f0f0035;
        public static int string7f0f0069 = 0x7f0f0069;
        public static int string7f0f0036 = 0x7f0f0036;
        public static int string7f0f006a = 0x7f0f006a;
        public static int string7f0f0037 = 0x7f0f0037;
        public static int string7f0f006b = 0x7f0f006b;
        public static int string7f0f0038 = 0x7f0f0038;
        public static int string7f0f006c = 0x7f0f006c;
        public static int string7f0f0039 = 0x7f0f0039;
        public static int string7f0f006d = 0x7f0f006d;
        public static int string7f0f003a = 0x7f0f003a;
        public static int string7f0f006e = 0x7f0f006e;
        public static int string7f0f003b = 0x7f0f003b;
        public static int string7f0f006f = 0x7f0f006f;
        public static int string7f0f003c = 0x7f0f003c;
        public static int string7f0f0070 = 0x7f0f0070;
        public static int string7f0f003d = 0x7f0f003d;
        public static int string7f0f0071 = 0x7f0f0071;
        public static int string7f0f003e = 0x7f0f003e;
        public static int string7f0f0072 = 0x7f0f0072;
        public static int string7f0f003f = 0x7f0f003f;
        public static int string7f0f0073 = 0x7f0f0073;
        public static int string7f0f0040 = 0x7f0f0040;
        public static int string7f0f0074 = 0x7f0f0074;
        public static int string7f0f0041 = 0x7f0f0041;
        public static int string7f0f0075 = 0x7f0f0075;
        public static int string7f0f0042 = 0x7f0f0042;
        public static int string7f0f0076 = 0x7f0f0076;
        public static int string7f0f0043 = 0x7f0f0043;
        public static int string7f0f0077 = 0x7f0f0077;
        public static int string7f0f0044 = 0x7f0f0044;
        public static int string7f0f0078 = 0x7f0f0078;
        public static int string7f0f0045 = 0x7f0f0045;
        public static int string7f0f0079 = 0x7f0f0079;
        public static int string7f0f0046 = 0x7f0f0046;
        public static int string7f0f007a = 0x7f0f007a;
        public static int string7f0f0047 = 0x7f0f0047;
        public static int string7f0f007b = 0x7f0f007b;
        public static int string7f0f0048 = 0x7f0f0048;
        public static int string7f0f007c = 0x7f0f007c;
        public static int string7f0f0049 = 0x7f0f0049;
        public static int string7f0f007d = 0x7f0f007d;
        public static int string7f0f004a = 0x7f0f004a;
        public static int string7f0f007e = 0x7f0f007e;
        public static int string7f0f004b = 0x7f0f004b;
        public static int string7f0f007f = 0x7f0f007f;
        public static int string7f0f004c = 0x7f0f004c;
        public static int string7f0f0080 = 0x7f0f0080;
        public static int string7f0f004d = 0x7f0f004d;
        public static int string7f0f0081 = 0x7f0f0081;
        public static int string7f0f004e = 0x7f0f004e;
        public static int string7f0f0082 = 0x7f0f0082;
        public static int string7f0f004f = 0x7f0f004f;
        public static int string7f0f0083 = 0x7f0f0083;
        public static int string7f0f0050 = 0x7f0f0050;
        public static int string7f0f0084 = 0x7f0f0084;
        public static int string7f0f0051 = 0x7f0f0051;
        public static int string7f0f0085 = 0x7f0f0085;
        public static int string7f0f0052 = 0x7f0f0052;
        public static int string7f0f0086 = 0x7f0f0086;
        public static int string7f0f0053 = 0x7f0f0053;
        public static int string7f0f0087 = 0x7f0f0087;
    }

    /**
     * Style ids sharing the prefix 0x7f10.
     */
    public static final class StyleIds {
        public static int style7f1000a6 = 0x7f1000a6;
        public static int style7f1000a7 = 0x7f1000a7;
        public static int style7f10013f = 0x7f10013f;
    }

    /**
     * Two xml ids sharing the prefix 0x7f12.
     */
    public static final class XmlIds {
        public static int xml7f120000 = 0x7f120000;
        public static int xml7f120005 = 0x7f120005;
    }
}
