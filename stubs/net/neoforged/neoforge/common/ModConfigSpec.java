// Stand-in for NeoForge's ModConfigSpec: integer values with comments and ranges, checked against a loaded config.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;

import com.electronwill.nightconfig.core.CommentedConfig;

public class ModConfigSpec {
    private final List<IntValue> values;

    private ModConfigSpec(List<IntValue> values) {
        this.values = values;
    }

    /**
     * Fills in defaults, clamps to the ranges, writes the comments and takes the loaded values.
     */
    public void correct(CommentedConfig config) {
        // This correct returns nothing, unlike NeoForge's, which returns how many entries it
        // changed.
        for (IntValue value : values) {
            Object loaded = config.get(value.path);
            value.value = loaded instanceof Number number
                    ? (int) Math.max(value.min, Math.min(value.max, number.longValue()))
                    : value.defaultValue;
            config.set(value.path, value.value);
            config.setComment(value.path, " " + value.comment + "\n Range: " + value.min + " ~ " + value.max);
        }
    }

    public static class Builder {
        private final List<IntValue> values = new ArrayList<>();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            IntValue value = new IntValue(path, comment, defaultValue, min, max);
            values.add(value);
            comment = null;
            return value;
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(values);
        }
    }

    public static class IntValue {
        private final String path, comment;
        private final int defaultValue, min, max;
        private Integer value;

        private IntValue(String path, String comment, int defaultValue, int min, int max) {
            this.path = path;
            this.comment = comment;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
        }

        public int get() {
            if (value == null) {
                throw new IllegalStateException("Config not loaded: " + path);
            }
            return value;
        }
    }
}
