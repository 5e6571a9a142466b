// Stand-in for NeoForge's ModContainer: a mod id, and the loader's config work for a config folder.
package net.neoforged.fml;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    private final String modId;
    private final Path configFolder;

    public ModContainer(String modId, Path configFolder) {
        this.modId = modId;
        this.configFolder = configFolder;
    }

    /**
     * Loads, corrects and writes back {@code <folder>/<modid>-<type>.toml}.
     */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        Path file = configFolder.resolve(modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml");
        try {
            Files.createDirectories(configFolder);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Loads the file within this call; NeoForge's registerConfig only registers the config,
        // which the loader opens later.
        try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).preserveInsertionOrder().build()) {
            config.load();
            spec.correct(config);
            config.save();
        }
    }
}
