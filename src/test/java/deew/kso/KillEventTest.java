/*
 * Drives the KillEvent plug-in through console lines and checks what it prints and writes. Each
 * test starts from an empty plugins folder and no played.txt, then builds a Server, which enables
 * the plug-in. The run method feeds lines to Server.line and returns only the lines they logged.
 * The config method edits config.yml on disk and reloads it. The stats methods compare a player's
 * Players file with expected numbers.
 */
package deew.kso;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import deew.kso.commands.Methoden;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.yaml.snakeyaml.Yaml;

/** Runs the plug-in as the stand-in server loads it, line by line as typed at its console. */
class KillEventTest {
  /**
   * The folder name KillEvent comes from the name in plugin.yml, which getDataFolder uses.
   */
  static final Path CONFIG = Path.of("plugins/KillEvent/config.yml");
  /**
   * Prefix of the line Player.addPotionEffect prints; tests append the rest of the record text,
   * e.g. "120, amplifier=3]".
   */
  static final String REGEN = "Steve gets PotionEffect[type=REGENERATION, duration=";
  /**
   * Replaced on every restart; the Server constructor also makes it the one Bukkit.getServer
   * returns.
   */
  Server server;

  @BeforeEach
  void start() throws Exception {
    // Reverse path order puts each file before its folder, since File.delete cannot remove a
    // folder that still has entries.
    if (Files.exists(Path.of("plugins"))) {
      try (Stream<Path> files = Files.walk(Path.of("plugins"))) {
        files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
      }
    }
    // Without this, names saved by an earlier test would make hasPlayedBefore true on a first
    // join.
    Files.deleteIfExists(Path.of("played.txt"));
    server = new Server();
  }

  /**
   * The result is a subList view of server.log, so use it before running more lines or restarting;
   * adding to the log invalidates the view.
   */
  List<String> run(String... lines) throws Exception {
    int from = server.log.size();
    for (String line : lines) {
      server.line(line);
    }
    return server.log.subList(from, server.log.size());
  }

  /** Edits config.yml on disk and has the console reload it. */
  void config(String from, String to) throws Exception {
    // A from text that is not in the file changes nothing and gives no error; String.replace
    // changes every match.
    Files.writeString(CONFIG, Files.readString(CONFIG).replace(from, to));
    run("ke reload");
  }

  /**
   * The player must be online, or getPlayer returns null; the file is named by the UUID, not the
   * name.
   */
  Map<String, Object> stats(String name) throws Exception {
    Player player = server.getPlayer(name);
    return new Yaml().load(Files.readString(Path.of("plugins/KillEvent/Players",
        "Stats." + player.getUniqueId() + ".yml")));
  }

  /**
   * Map equality ignores key order, but the file must hold exactly these three keys with integer
   * values.
   */
  static Map<String, Object> stats(int kills, int deaths, int killstreak) {
    return Map.of("Kills", kills, "Deaths", deaths, "Killstreak", killstreak);
  }

  @Test
  void startsAndStops() throws Exception {
    assertEquals(List.of("§a[KillEvent] Has been enabled.", "§a[KillEvent] Author: Navin - Version: 1.0"), server.log);
    // The first start writes a config.yml identical to the bundled resource.
    assertEquals(new String(getClass().getResourceAsStream("/config.yml").readAllBytes()), Files.readString(CONFIG));
    Files.writeString(CONFIG, Files.readString(CONFIG).replace("Speed: Normal", "Speed: Slow"));
    List<String> log = run("join Steve", "join Alex", "kill Alex Steve", "stats", "ke", "killevent ver", "stop");
    assertEquals(1, log.stream().filter(line -> line.startsWith(REGEN)).count());
    assertEquals(1, log.stream().filter(line -> line.startsWith("Steve hears")).count());
    assertEquals(1, log.stream().filter(line -> line.equals("§eSteve §7killed §eAlex§7.")).count());
    // Every command typed here must be one that plugin.yml declares.
    assertFalse(log.contains("Unknown command."));
    assertEquals("§c[KillEvent] Has been disabled.", log.get(log.size() - 1));
    server = new Server();
    assertTrue(Files.readString(CONFIG).contains("Speed: Slow"));
  }

  @Test
  void statsShowsOwnNumbers() throws Exception {
    // The final "stats" comes from the console, which the command refuses.
    List<String> log = run("join Steve", "join Alex", "kill Alex Steve", "Steve /stats", "stats");
    assertEquals(List.of("[Steve] §7------ §eStats of Steve §7------", "[Steve] §aKills: §f1", "[Steve] §cDeaths: §f0",
        "[Steve] §6Killstreak: §f1", "[Steve] §7-------------------------", "§cOnly players can use this command!"),
        log.subList(log.size() - 6, log.size()));
  }

  @Test
  void statsShowsAnOnlinePlayersNumbers() throws Exception {
    // "steve" finds Steve because getPlayer lowercases the name; Bob never joined.
    List<String> log = run("join Steve", "join Alex", "kill Alex Steve", "Alex /stats steve", "Alex /stats Bob");
    assertTrue(log.containsAll(List.of("[Alex] §7------ §eStats of Steve §7------", "[Alex] §aKills: §f1",
        "[Alex] §6Killstreak: §f1", "[Alex] §cBob is not online.")));
  }

  @Test
  void killeventAnswersVersionHelpAndHints() throws Exception {
    // subList(1, 3) skips the "Steve joined the game" line.
    assertEquals(List.of("[Steve] §6[KillEvent] §7Plugin version: §e1.0", "[Steve] §6[KillEvent] §7Author: §eSampleDev"),
        run("join Steve", "Steve /ke ver").subList(1, 3));
    assertEquals(List.of("§6[KillEvent] §7Plugin version: §e1.0", "§6[KillEvent] §7Author: §eSampleDev"), run("killevent version"));
    assertEquals(9, run("ke help").size());
    assertEquals(List.of("§6[KillEvent] §7The argument does not exist.", "§6[KillEvent] §7Type §e/ke help §7for help."), run("ke foo"));
    // From the console a bare command gives the hint and then the plugin.yml usage, with <command>
    // replaced by the label typed.
    assertEquals(List.of("§6[KillEvent] §7Type §e/ke help §7for help.", "/killevent <help|version|reload>"), run("killevent"));
    assertEquals(List.of("[Steve] §6[KillEvent] §7Type §e/ke help §7for help."), run("Steve /ke"));
  }

  @Test
  void reloadNeedsAdminAndRereadsConfig() throws Exception {
    run("join Steve", "Steve /stats");
    Files.writeString(CONFIG, Files.readString(CONFIG).replace("&aKills: &f", "&aFrags: &f"));
    // Steve is not yet in ops, so hasPermission is false.
    assertEquals(List.of("[Steve] §cSteve, you do not have permission."), run("Steve /ke reload"));
    assertTrue(run("Steve /stats").contains("[Steve] §aKills: §f0"));
    assertEquals(List.of("[Steve] §6[KillEvent] §aPlugin reloaded."), run("op Steve", "Steve /ke rl"));
    assertTrue(run("Steve /stats").contains("[Steve] §aFrags: §f0"));
    Files.writeString(CONFIG, Files.readString(CONFIG).replace("&aFrags: &f", "&aKilled: &f"));
    // The console reloads without any permission check.
    assertEquals(List.of("§6[KillEvent] §aPlugin reloaded."), run("ke rl"));
    assertTrue(run("Steve /stats").contains("[Steve] §aKilled: §f0"));
  }

  @Test
  void joinResetsOnlyTheKillstreakOfAKnownPlayer() throws Exception {
    run("join Steve", "join Alex");
    assertEquals(stats(0, 0, 0), stats("Steve"));
    // One kill gives Steve 1 kill and streak 1, his death makes deaths 1, and rejoining as a known
    // name leaves 1, 1, 0.
    run("kill Alex Steve", "kill Steve", "join Steve");
    assertEquals(stats(1, 1, 0), stats("Steve"));
    run("kill Alex Steve", "stop");
    // The new server reads played.txt, so Steve counts as having played before; kills and deaths
    // survive, the streak of 1 is reset.
    server = new Server();
    run("join Steve");
    assertEquals(stats(2, 1, 0), stats("Steve"));
  }

  @Test
  void deathCountsAndRewards() throws Exception {
    // NETHERITE_SWORD is not a Material constant here, so matchMaterial gives null; both kills
    // must still count and pay the other slots.
    config("item3: false", "item3: NETHERITE_SWORD");
    List<String> log = run("join Steve", "join Alex", "kill Alex Steve", "kill Alex Steve");
    assertEquals(stats(2, 0, 2), stats("Steve"));
    assertEquals(stats(0, 2, 0), stats("Alex"));
    assertEquals(2, log.stream().filter(line -> line.equals("Steve is given ItemStack[type=GOLDEN_APPLE]")).count());
    assertTrue(log.containsAll(List.of("Steve is given ItemStack[type=ARROW]", "Lightning effect at Location[of=Alex]")));
    // A death without a killer adds a death, clears the streak and prints nothing, not even the "
    // died" broadcast.
    log = run("kill Steve");
    assertEquals(stats(2, 1, 0), stats("Steve"));
    assertTrue(log.isEmpty());
  }

  @Test
  void rewardSlotsAndLightningTurnOff() throws Exception {
    config("item1: GOLDEN_APPLE", "item1: false");
    config("Lightning_At_Death: true", "Lightning_At_Death: false");
    List<String> log = run("join Steve", "join Alex", "kill Alex Steve");
    assertTrue(log.contains("Steve is given ItemStack[type=ARROW]"));
    assertFalse(log.contains("Steve is given ItemStack[type=GOLDEN_APPLE]"));
    assertFalse(log.stream().anyMatch(line -> line.startsWith("Lightning")));
  }

  @Test
  void killMessagesGoToKillerVictimAndEveryone() throws Exception {
    List<String> log = run("join Steve", "join Alex", "join Bob", "kill Alex Steve");
    assertTrue(log.containsAll(List.of("[Steve] §aYou killed §eAlex§a.", "[Steve] §aYou have been healed.",
        "[Steve] §aYou got your rewards.", "[Alex] §cYou were killed by §eSteve§c.", "[Bob] §eSteve §7killed §eAlex§7.",
        "[Alex] §eSteve §7killed §eAlex§7.", "§eSteve §7killed §eAlex§7.")));
    // The killer's messages are framed by two separator lines.
    assertEquals(2, log.stream().filter(line -> line.equals("[Steve] §7-------------------------")).count());
    // The server's own "was slain by" text must not be broadcast.
    assertFalse(log.contains("Alex was slain by Steve"));
  }

  @Test
  void killMessageSwitches() throws Exception {
    run("join Steve", "join Alex");
    // A message text ending in " false" must not be sent.
    config("healed.'", "healed. false'");
    List<String> log = run("kill Alex Steve");
    assertTrue(log.contains("[Steve] §aYou got your rewards."));
    assertFalse(log.stream().anyMatch(line -> line.contains("healed")));
    // The search text includes the newline and four-space indent, so it only matches that exact
    // layout of config.yml.
    config("Message_to_death_player:\n    enable: true", "Message_to_death_player:\n    enable: false");
    log = run("kill Alex Steve");
    assertTrue(log.contains("[Steve] §aYou killed §eAlex§a.") && log.contains("§eSteve §7killed §eAlex§7."));
    assertFalse(log.stream().anyMatch(line -> line.startsWith("[Alex] §c")));
    // Case-sensitive, so the lower-case "enable: true" lines stay as they are.
    config("Enable: true", "Enable: false");
    log = run("kill Alex Steve", "kill Steve");
    assertFalse(log.stream().anyMatch(line -> line.startsWith("[") || line.contains("killed") || line.contains(" died")));
  }

  @ParameterizedTest
  @CsvSource({"Normal, '120, amplifier=3]'", "Instant, '120, amplifier=1]'", "Fast, '120, amplifier=5]'", "Slow, '170, amplifier=2]'", "false, "})
  void regenerationBySpeed(String speed, String effect) throws Exception {
    config("Speed: Normal", "Speed: " + speed);
    // The killerless death first checks that only a real kill gives regeneration.
    List<String> log = run("join Steve", "join Alex", "kill Steve", "kill Alex Steve");
    // An empty CSV cell arrives as null, meaning no effect at all; Slow, for example, expects
    // duration 170 and amplifier 2.
    assertEquals(effect == null ? List.of() : List.of(REGEN + effect),
        log.stream().filter(line -> line.startsWith(REGEN)).toList());
    // Only Instant also sets full health.
    assertEquals(speed.equals("Instant"), log.contains("Steve's health is set to 20.0"));
  }

  @ParameterizedTest
  @CsvSource({"LEVEL_UP, LEVEL_UP", "POP, CHICKEN_EGG_POP", "ANVIL_LAND, ANVIL_LAND", "BLAZE_DEATH, BLAZE_DEATH",
      "GHAST_SCREAM, GHAST_SCREAM", "ENDERMAN_SCREAM, ENDERMAN_SCREAM", "NOTE_PIANO, NOTE_PIANO", "NOTE_STICKS, NOTE_STICKS", "BELL, "})
  void killSoundByName(String name, String sound) throws Exception {
    // POP maps to CHICKEN_EGG_POP; BELL matches no sound, so none plays.
    config("Sound: LEVEL_UP", "Sound: " + name);
    List<String> log = run("join Steve", "join Alex", "kill Steve", "kill Alex Steve");
    assertEquals(sound == null ? List.of() : List.of("Steve hears " + sound + " at Location[of=Steve], volume 1.0, pitch 1.0"),
        log.stream().filter(line -> line.contains(" hears ")).toList());
  }

  @Test
  void statsCallsReadAndSaveThePlayersFile() throws Exception {
    run("join Steve");
    Player steve = server.getPlayer("Steve");
    // Five added minus two removed leaves 3 kills; deaths go 4 - 1 = 3.
    Methoden.addKills(steve, 5);
    Methoden.removeKills(steve, 2);
    Methoden.addDeaths(steve, 4);
    Methoden.removeDeaths(steve, 1);
    Methoden.addKS(steve, 7);
    assertEquals(stats(3, 3, 7), stats("Steve"));
    assertEquals(List.of(3, 3, 7), List.of(Methoden.getKills(steve), Methoden.getDeaths(steve), Methoden.getKS(steve)));
    Methoden.setKills(steve, 9);
    Methoden.setDeaths(steve, 8);
    Methoden.setKS(steve, 6);
    assertEquals(stats(9, 8, 6), stats("Steve"));
    // Another name with Steve's UUID still reads 9 kills, so the file is chosen by UUID.
    Player renamed = new Player("Steve2", true) {
      @Override
      public UUID getUniqueId() {
        return steve.getUniqueId();
      }
    };
    assertEquals(9, Methoden.getKills(renamed));
  }
}
