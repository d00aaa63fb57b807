// Stand-in for the Bukkit API: a config.yml over its defaults, read and written by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.*;

public class FileConfiguration {
    Map<String, Object> values = new LinkedHashMap<>(), defaults;
    boolean copyDefaults;

    public FileConfiguration(File file, InputStream defaults) {
        this.defaults = new Yaml().load(defaults);
        try (Reader in = new FileReader(file)) {
            values.putAll(new Yaml().load(in));
        } catch (IOException e) {
        }
    }

    public String getString(String path) {
        return Objects.toString(values.getOrDefault(path, defaults.get(path)), null);
    }

    /**
     * Returns the configuration itself here, whereas Bukkit returns a separate
     * FileConfigurationOptions object that holds the copyDefaults flag.
     */
    public FileConfiguration options() {
        return this;
    }

    public FileConfiguration copyDefaults(boolean copyDefaults) {
        this.copyDefaults = copyDefaults;
        return this;
    }

    public void save(File file) throws IOException {
        Map<String, Object> map = new LinkedHashMap<>(copyDefaults ? defaults : Collections.emptyMap());
        map.putAll(values);
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        try (Writer out = new FileWriter(file)) {
            new Yaml(options).dump(map, out);
        }
    }
}
