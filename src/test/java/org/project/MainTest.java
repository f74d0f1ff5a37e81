/*
 * Plays the game's jobs through Main's own methods, with numbers fed in as standard input would be.
 */
package org.project;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Scanner;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.project.entity.enemies.Enemy;
import org.project.entity.enemies.Goblin;
import org.project.entity.players.Assassin;
import org.project.entity.players.Knight;
import org.project.entity.players.Player;
import org.project.entity.players.Wizard;

/**
 * Each test sends standard output into an in-memory buffer and reads back what Main printed, and
 * each fight takes its choices from a Scanner over a string rather than from the keyboard.
 */
class MainTest {
    /**
     * Kept so restoreOutput can put the real console back; without it later tests would keep
     * printing into this buffer.
     */
    private final PrintStream stdout = System.out;
    /**
     * Holds everything printed during one test, and tests that check only later output call reset
     * on it first.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream() {
        @Override
        public synchronized void write(byte[] bytes, int offset, int length) {
            // Stops a fight that never ends before its output fills the memory.
            if (count > 1 << 20)
                throw new IllegalStateException("endless output");
            // The limit is checked against count, the bytes already stored, before appending, so
            // the first write after 1 << 20 = 1,048,576 bytes throws.
            super.write(bytes, offset, length);
        }
    };

    @BeforeEach
    void captureOutput() {
        // Autoflush is on, so each println reaches the buffer before the test reads it.
        System.setOut(new PrintStream(out, true));
    }

    @AfterEach
    void restoreOutput() {
        System.setOut(stdout);
    }

    private String output() {
        // Line separators become "\n", so a Windows "\r\n" still matches the expected strings.
        return out.toString().replace(System.lineSeparator(), "\n");
    }

    private static Scanner input(String numbers) {
        // The given numbers are padded with 300 more tokens of 1, so input("7") reads "7 1 1 ...",
        // and every prompt after the chosen steps picks option 1 until the fight ends.
        return new Scanner(numbers + " 1".repeat(300));
    }

    @Test
    void roundRunsFromCharacterMenuThroughFightToNextRound() {
        // Knight, unknown location (asked again), China, no (rolls again), Iran, yes, then light
        // attacks until the input runs out.
        System.setIn(new ByteArrayInputStream(("2 9 2 2 3 1" + " 1".repeat(300)).getBytes()));
        // The input holds 306 tokens, and the game keeps asking for more, so the Scanner's
        // NoSuchElementException is the only way this run ends.
        assertThrows(NoSuchElementException.class, () -> Main.main(new String[0]));
        String text = output();
        assertTrue(text.startsWith("1.Assassin\n2.Knight\n3.Wizard\nChoose your Character: You chose Knight(Knight)\n"
                + "Jungle: Goblin, Skeleton, Vampire\nChina: Goblin, Skeleton\nIran: Skeleton, Vampire\n"), text);
        // 9 matches no location, so the location list is printed again.
        assertTrue(text.contains("Choose Location: invalid choice\nJungle: "), text);
        // The enemy is drawn from the chosen location's list, so the pattern accepts either of
        // that location's enemies, then checks that a new round begins with the character menu.
        assertTrue(text.matches("(?s).*You chose China\nThe Enemy is: (Goblin|Skeleton)\nwanna fight\\?.*"
                + "You chose Iran\nThe Enemy is: (Skeleton|Vampire)\nwanna fight\\?.*"
                + "You (Won|lost)!.*\nplayer AHP: \\d+\n1\\.Assassin\n.*"), text);
    }

    @Test
    void anyOtherNumberPicksTheWizard() {
        // A mutable ArrayList, since choosePlayer takes that type.
        ArrayList<Player> players = new ArrayList<>(List.of(new Assassin(), new Knight(), new Wizard()));
        // 7 is neither 1 nor 2, so the player at index 2 is returned as the same object.
        assertSame(players.get(2), Main.choosePlayer(players, input("7")));
        assertTrue(output().endsWith("You chose Wizard(Wizard)\n"));
    }

    @Test
    void winOverKeyHolderGivesItsKeyAndLaterEnemiesHoldNone() throws Exception {
        Field keyFound = Enemy.class.getDeclaredField("keyFound");
        keyFound.setAccessible(true);
        // keyFound is static, so it is reset by reflection to undo any drop left by an earlier
        // test.
        keyFound.set(null, false);
        Knight knight = new Knight();
        Goblin goblin = null;
        // Each enemy built before a drop holds a key 9 times in 10.
        for (int i = 0; i < 50 && !knight.hasGoblinKey(); i++) {
            goblin = new Goblin();
            // With 1 HP the goblin dies to the first light attack.
            goblin.setHP(1);
            Main.combat(knight, goblin, input("1"));
        }
        assertTrue(knight.hasGoblinKey());
        assertTrue(output().contains("You Won!\nGoblin's key dropped!\n"));
        // Meeting the beaten enemy again wins at once, with no second key.
        out.reset();
        Main.combat(knight, goblin, input("1"));
        assertFalse(output().contains("key dropped"), output());

        Goblin later = new Goblin();
        later.setHP(1);
        Main.combat(knight, later, input("1"));
        assertFalse(later.dropKey());
    }

    @Test
    void fallenEnemyTakesNoTurn() {
        Knight knight = new Knight();
        Goblin goblin = new Goblin();
        goblin.setHP(1);
        // One token is enough because the goblin falls before a second prompt, and a second read
        // would throw.
        Main.combat(knight, goblin, new Scanner("1"));
        assertTrue(output().contains("[Goblin - 0/80 HP | 100/100 Mana]\nYou Won!\n"), output());
        assertFalse(output().contains("Goblin's turn"), output());
        // The Knight's unchanged 100 HP shows the goblin never struck.
        assertEquals(100, knight.getHP());
    }

    @Test
    void enemyThatCanPayForNothingLosesItsTurn() {
        Knight knight = new Knight();
        Goblin goblin = new Goblin();
        // Enough for an attack only: the first enemy turn rolls until it attacks, later ones are lost.
        goblin.setMP(10);
        // Ends the test after 10 seconds if the enemy's action rolls never settle.
        assertTimeoutPreemptively(Duration.ofSeconds(10), () -> Main.combat(knight, goblin, input("")));
        String text = output();
        assertFalse(text.contains("Goblin is defending") || text.contains("Goblin is healing"), text);
        // With limit -1, split keeps empty trailing pieces, so the piece count minus one is the
        // number of attacks.
        assertEquals(1, text.split("Goblin: attacking Knight", -1).length - 1, text);
        assertTrue(text.contains("Goblin skipped it's turn!") && text.contains("You Won!\n"), text);
    }

    @Test
    void assassinFight() {
        Assassin assassin = new Assassin();
        Goblin goblin = new Goblin();
        goblin.setHP(20);
        // 37 MP pays the 12 for healing and the 25 for the special ability, leaving 0 for the
        // heavy attack.
        assassin.setMP(37);
        // invalid, flask (heal costs 12 MP), special (25 MP), heavy without MP, then light attacks
        Main.combat(assassin, goblin, input("9 6 5 2"));
        String text = output();
        assertTrue(text.startsWith("choose your action:\n1.light attack 2.heavy attack 3.defend 4.heal 5.special ability 6.flask\n"
                + "invalid choice\nchoose your action:"), text);
        assertEquals(2, assassin.getFlask().getQuantity());
        assertTrue(text.contains("Assasin using SpecialAbility\n[Assassin - ")
                && text.contains("------------------------------\nGoblin skipped it's turn!\nchoose your action:\n"
                + "1.light attack 2.heavy attack 3.defend 4.heal 5.special ability 6.flask\nAssassin heavy attacking\n"
                + "Not enough MP\nchoose your action:"), text);
        assertTrue(text.contains("You Won!\n"), text);
        // A special ability paid for after an action failed for lack of MP counts as done.
        assassin.setMP(0);
        assassin.defend();
        assassin.setMP(25);
        assassin.specialAbility(goblin);
        assertTrue(assassin.isSuccessfulAction());
    }

    @Test
    void wizardFight() {
        Wizard wizard = new Wizard();
        Goblin goblin = new Goblin();
        wizard.setHP(80);
        // With 80 HP and 20 MP, the special ability spends all 20 MP and its 10 HP reaches the 90
        // shown.
        wizard.setMP(20);
        // special (20 MP, +10 HP), heavy without MP, mana flask, three light attacks
        Main.combat(wizard, goblin, input("5 2 6 1 1 1"));
        String text = output();
        assertTrue(text.contains("Wizard - 90/90 HP | 0/90 Mana]\n[Goblin - 63/80 HP"), text);
        assertTrue(text.contains("Wizard heavy attacking\nNot enough MP\nchoose your action:"), text);
        assertTrue(text.contains("Wizard restored 30 MP!\n"), text);
        // A charged shot shows as two damage lines one after the other.
        assertTrue(text.matches("(?s).*Charged Shot!\nGoblin took \\d+ damages!\nGoblin took \\d+ damages!\n.*"), text);
        assertTrue(text.matches("(?s).*You (Won|lost)!\n.*"), text);
    }
}
