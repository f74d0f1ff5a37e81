/*
 * A named place and the enemies that can be met there.
 */
package org.project.location;

import java.util.ArrayList;
import java.util.stream.Collectors;

import org.project.entity.enemies.Enemy;

public class Location {
    private String name;
    private ArrayList<Enemy> enemies;

    public Location(String name, ArrayList<Enemy> enemies) {
        this.name = name;
        this.enemies = enemies;
    }

    public String getName() {
        return name;
    }

    public ArrayList<Enemy> getEnemies() {
        return enemies;
    }

    @Override
    public String toString() {
        // e.g. "China: Goblin, Skeleton"
        return name + ": " + enemies.stream().map(Enemy::toString).collect(Collectors.joining(", "));
    }
}
