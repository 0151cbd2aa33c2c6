// Stand-in for the Bukkit server API: a YAML configuration read by dotted paths.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
  private final Map<String, Object> root = new LinkedHashMap<>();
  /** What copyDefaults copies in: for a plug-in's config.yml, the bundled one. */
  public FileConfiguration defaults;

  public void load(Reader reader) {
    Map<String, Object> values = new Yaml().load(reader);
    if (values != null) {
      root.putAll(values);
    }
  }

  /**
   * A missing path gives null here, not the default value Bukkit would return.
   */
  public Object get(String path) {
    Object node = root;
    for (String key : path.split("\\.")) {
      node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
    }
    return node;
  }

  /** Any value as text, or null when missing. */
  public String getString(String path) {
    Object value = get(path);
    return value == null ? null : value.toString();
  }

  /** A number, or 0 when missing. */
  public int getInt(String path) {
    Object value = get(path);
    return value instanceof Number ? ((Number) value).intValue() : 0;
  }

  /**
   * Dots are not split here, unlike Bukkit's set.
   */
  public void set(String key, Object value) {
    root.put(key, value);
  }

  public FileConfiguration options() {
    return this;
  }

  /** With true, copies in every top-level key of the defaults that this configuration lacks. */
  public void copyDefaults(boolean copy) {
    if (copy && defaults != null) {
      defaults.root.forEach(root::putIfAbsent);
    }
  }

  public void save(File file) throws IOException {
    file.getAbsoluteFile().getParentFile().mkdirs();
    DumperOptions options = new DumperOptions();
    options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
    try (Writer writer = Files.newBufferedWriter(file.toPath())) {
      new Yaml(options).dump(root, writer);
    }
  }
}
