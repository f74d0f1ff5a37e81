/*
 * Runs an endless text game on standard input. The player picks a character, then a location and a
 * random enemy from it, repeating until they accept the fight. Combat then alternates player and
 * enemy turns until one side reaches zero HP. The same Player and Enemy objects are reused across
 * rounds and locations, so HP, MP and key state carry over between fights. Every prompt reads an
 * int from one shared Scanner, and the combat loop uses each action's successful-action flag to
 * decide whether a turn is spent.
 */
package org.project;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Scanner;

import org.project.entity.enemies.Enemy;
import org.project.entity.enemies.Goblin;
import org.project.entity.enemies.Skeleton;
import org.project.entity.enemies.Vampire;
import org.project.entity.players.Assassin;
import org.project.entity.players.Knight;
import org.project.entity.players.Player;
import org.project.entity.players.Wizard;
import org.project.location.Location;

public class Main {

    public static void main(String[] args) {
        // One instance of each class; choosePlayer picks from these by fixed index 0 to 2, so the
        // add order must match its menu.
        ArrayList<Player> players = new ArrayList<>();
        players.add(new Assassin());
        players.add(new Knight());
        players.add(new Wizard());

        ArrayList<Enemy> enemies = new ArrayList<>();
        enemies.add(new Goblin());
        enemies.add(new Skeleton());
        enemies.add(new Vampire());

        ArrayList<Location> locations = new ArrayList<>();
        // Locations share the same enemy objects: China holds Goblin and Skeleton (subList 0 to
        // 2), Iran holds Skeleton and Vampire (1 to 3). Damage dealt to an enemy in one place
        // therefore persists in the others; only the lists are copied.
        locations.add(new Location("Jungle", enemies));
        locations.add(new Location("China", new ArrayList<>(enemies.subList(0, 2))));
        locations.add(new Location("Iran", new ArrayList<>(enemies.subList(1, 3))));

        Scanner sc = new Scanner(System.in);
        while (true) {
            Player player = choosePlayer(players, sc);

            Location location;
            Enemy enemy;
            // Keeps re-choosing location and enemy until the user answers 1; any other number
            // rolls again.
            while (true) {
                location = chooseLocation(locations, sc);
                enemy = chooseEnemy(location);
                System.out.println("wanna fight?\n1.Yes\n2.No");
                if (sc.nextInt() == 1)
                    break;
            }

            combat(player, enemy, sc);
            System.out.println("player AHP: " + player.getHP());
        }
    }

    public static void displayLocations(List<Location> locations) {
        for (Location location : locations)
            System.out.println(location);
    }

    public static Player choosePlayer(ArrayList<Player> players, Scanner sc) {
        // Select player
        Player player;
        System.out.print("1.Assassin\n2.Knight\n3.Wizard\nChoose your Character: ");
        int choice = sc.nextInt();
        switch (choice) {
            case 1:
                player = players.get(0);
                break;
            case 2:
                player = players.get(1);
                break;
            // Any number other than 1 or 2 selects the Wizard at index 2.
            default:
                player = players.get(2);
        }
        System.out.println("You chose " + player.getName() + "(" + player.getClass().getSimpleName() + ")");

        return player;
    }

    public static Location chooseLocation(ArrayList<Location> locations, Scanner sc) {
        displayLocations(locations);
        // Select location
        Location location = null;
        System.out.print("1.Jungle\n2.China\n3.Iran\nChoose Location: ");
        int choice = sc.nextInt();
        switch (choice) {
            case 1:
                location = locations.get(0);
                break;
            case 2:
                location = locations.get(1);
                break;
            case 3:
                location = locations.get(2);
                break;
            default:
                System.out.println("invalid choice");
                return chooseLocation(locations, sc);
        }
        System.out.println("You chose " + location.getName());
        return location;
    }

    public static Enemy chooseEnemy(Location location) {
        // Pick a random enemy of the location
        int random = new Random().nextInt(location.getEnemies().size());
        Enemy enemy = location.getEnemies().get(random);
        System.out.println("The Enemy is: " + enemy.getClass().getSimpleName());
        return enemy;
    }

    public static void combat(Player player, Enemy enemy, Scanner sc) {
        // 0 means the player acts next and 1 means the enemy does; once a player action completes,
        // the enemy block below runs in the same loop pass unless the enemy has fallen.
        int turn = 0;
        // One bit per enemy action (0 attack, 1 defend, 2 heal) that failed this enemy turn.
        int failedActions = 0;
        while (player.isAlive() && enemy.isAlive()) {

            if (turn == 0) {
                // PLAYER

                turn = 1;

                System.out.println("choose your action:\n1.light attack 2.heavy attack 3.defend 4.heal 5.special ability 6.flask");
                int choice = sc.nextInt();

                switch (choice) {
                    case 1:
                        // Light attack and flask have no success check, so they always hand the
                        // turn to the enemy.
                        player.lightAttack(enemy);
                        break;
                    case 2:
                        player.heavyAttack(enemy);
                        if (!player.isSuccessfulAction()) {
                            turn = 0;
                            continue;
                        }
                        break;
                    case 3:
                        player.defend();
                        if (!player.isSuccessfulAction()) {
                            turn = 0;
                            continue;
                        }
                        break;
                    case 4:
                        player.heal(10);
                        if (!player.isSuccessfulAction()) {
                            turn = 0;
                            continue;
                        }
                        break;
                    case 5:
                        player.specialAbility(enemy);
                        if (!player.isSuccessfulAction()) {
                            turn = 0;
                            continue;
                        }
                        break;
                    case 6:
                        player.getFlask().use(player);
                        break;
                    default:
                        System.out.println("invalid choice");
                        turn = 0;
                        continue;
                }

                // Status after the player's move; the same two lines print again below after the
                // enemy's move.
                System.out.println("[" + player.getClass().getSimpleName() + " - " + player.getHP() + "/" + player.getMaxHP() + " HP | " + player.getMP() + "/" + player.getMaxMP() + " Mana]");
                System.out.println("[" + enemy.getClass().getSimpleName() + " - " + enemy.getHP() + "/" + enemy.getMaxHP() + " HP | " + enemy.getMP() + "/" + enemy.getMaxMP() + " Mana]");
                if (!enemy.isAlive())
                    break;
            }

            if (turn == 1) {
                // ENEMY

                System.out.println("-".repeat(30));

                // An active Assassin special ability costs the enemy one turn; the flag is cleared
                // here so each activation skips only one turn. An enemy that could pay for none of
                // its three actions loses its turn too.
                if ((player instanceof Assassin && player.getUsingSpecialAbility()) || failedActions == 7) {
                    player.setUsingSpecialAbility(false);
                    failedActions = 0;
                    turn = 0;
                    System.out.println(enemy.getClass().getSimpleName() + " skipped it's turn!");
                    continue;
                }

                System.out.println(enemy.getClass().getSimpleName() + "'s turn: ");
                // Reset before the enemy acts; a failed action marks its bit and sets it back to 1,
                // and continue rolls a new random action once the loop condition passes again.
                turn = 0;

                // 0 attack, 1 defend, 2 heal, each equally likely.
                int choice = new Random().nextInt(3);
                switch (choice) {
                    case 0:
                        enemy.attack(player);
                        if (!enemy.isSuccessfulAction()) {
                            failedActions |= 1 << choice;
                            turn = 1;
                            continue;
                        }
                        break;
                    case 1:
                        enemy.defend();
                        if (!enemy.isSuccessfulAction()) {
                            failedActions |= 1 << choice;
                            turn = 1;
                            continue;
                        }
                        break;
                    case 2:
                        enemy.heal(10);
                        if (!enemy.isSuccessfulAction()) {
                            failedActions |= 1 << choice;
                            turn = 1;
                            continue;
                        }
                        break;
                }
                failedActions = 0;
            }

            System.out.println("[" + player.getClass().getSimpleName() + " - " + player.getHP() + "/" + player.getMaxHP() + " HP | " + player.getMP() + "/" + player.getMaxMP() + " Mana]");
            System.out.println("[" + enemy.getClass().getSimpleName() + " - " + enemy.getHP() + "/" + enemy.getMaxHP() + " HP | " + enemy.getMP() + "/" + enemy.getMaxMP() + " Mana]");

        }

        // Keys are only checked on a win, and dropKey also requires the enemy to be dead and
        // holding a key.
        if (!player.isAlive())
            System.out.println("You lost!");
        else {
            System.out.println("You Won!");

            if (enemy.dropKey()) { // drop key
                System.out.println(enemy.getClass().getSimpleName() + "'s key dropped!");
                player.achieveKey(enemy);
            }
        }
    }
}
