/*
 * Holds fixed integer identifiers, grouped in one nested class, that other code reads by name; it
 * has no methods and no mutable state, so no call order matters.
 */
package android.support.transition;

public final class ResourceIds
{
    /**
     * Every field is public, static and final, and each holds a different value, so no two names
     * share an identifier.
     */
    public static final class ViewIds
    {
        /**
         * A field with a literal initializer is a compile-time constant, so classes that use it
         * copy the number in and can use it as a switch case label.
         */
        public static final int action_container = 2131361824;
        public static final int action_divider = 2131361826;
        public static final int action_image = 2131361827;
        public static final int action_text = 2131361833;
        public static final int actions = 2131361834;
        public static final int async = 2131361849;
        public static final int blocking = 2131361855;
        public static final int chronometer = 2131361972;
        public static final int forever = 2131362072;
        public static final int ghost_view = 2131362075;
        public static final int icon = 2131362080;
        public static final int icon_group = 2131362081;
        public static final int info = 2131362097;
        public static final int italic = 2131362098;
        public static final int line1 = 2131362118;
        public static final int line3 = 2131362119;
        public static final int normal = 2131362151;
        public static final int notification_background = 2131362152;
        public static final int notification_main_column = 2131362154;
        public static final int notification_main_column_container = 2131362155;
        public static final int parent_matrix = 2131362162;
        public static final int right_icon = 2131362175;
        public static final int right_side = 2131362176;
        public static final int save_image_matrix = 2131362177;
        /**
         * This field has no initializer and is set in the static block below, so it is not a
         * compile-time constant; other classes read it at run time rather than copying the number.
         */
        public static final int save_non_transition_alpha;
        public static final int save_scale_type = 2131362179;
        public static final int tag_transition_group = 2131362241;
        public static final int text = 2131362242;
        public static final int text2 = 2131362245;
        public static final int time = 2131362259;
        public static final int title = 2131362260;
        public static final int transition_current_scene;
        public static final int transition_layout_save;
        public static final int transition_position = 2131362273;
        public static final int transition_scene_layoutid_cache = 2131362274;
        public static final int transition_transform = 2131362275;

        static {
            // Runs once when the class is initialized, and each of the three blank final fields
            // must be assigned exactly once here or the class will not compile.
            save_non_transition_alpha = 2131362178;
            transition_current_scene = 2131362271;
            transition_layout_save = 2131362272;
        }
    }
}
