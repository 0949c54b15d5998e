package app.sports.ui;

public final class ConfigLambda implements o9.e_2 {
    // selects which call invoke() makes
    public final int block;
    public final int content;
    public final java.lang.Object name;
    public final java.lang.Object size;
    public final long modifier;

    /**
     * Each constructor fixes block, so the constructor chosen decides the call: 1 calls DayTabRow,
     * 2 calls DayTabBackground and 0 calls LeagueLogo.
     */
    public ConfigLambda(Section onSelected, int content, long modifier, o9.c_2 size, int block) {
        this.block = 1;
        this.name = onSelected;
        this.content = content;
        this.modifier = modifier;
        this.size = size;
    }

    public ConfigLambda(Section onSelected, s0.z_2 shape, long modifier, int content) {
        this.block = 2;
        this.name = onSelected;
        this.size = shape;
        this.modifier = modifier;
        this.content = content;
    }

    public ConfigLambda(String size, int iconRes, String tint, long modifier, int block) {
        this.block = 0;
        this.name = size;
        this.content = iconRes;
        this.size = tint;
        this.modifier = modifier;
    }

    /**
     * The type held in size and name depends on block, and the casts below rely on that pairing.
     * Only case 2 treats content as a mask (content 6 becomes 7). The other cases pass content as
     * data with s(1).
     */
    @Override
    public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object flags) {
        int block = this.block;
        Z.o_2 currentComposer = (Z.o_2) composer;
        switch (block) {
            case 0: {
                Z.o_2 composer2 = currentComposer;
                AdBlockerComposables.LeagueLogo((String) name, content, (String) size, modifier, composer2, Z.b_2.s(1));
                return b9.z_2.a;
            }
            case 1: {
                Z.o_2 composer2 = currentComposer;
                CalendarTabs.DayTabRow((Section) name, content, modifier, (o9.c_2) size, composer2, Z.b_2.s(1));
                return b9.z_2.a;
            }
            default: {
                Z.o_2 composer2 = currentComposer;
                CalendarTabs.DayTabBackground((Section) name, (s0.z_2) size, modifier, composer2, Z.b_2.s(content | 1));
                return b9.z_2.a;
            }
        }
    }
}
