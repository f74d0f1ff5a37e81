/*
 * Common contract for every combatant: combat actions, HP and MP with their maxima, a defending
 * state with its damage-reduction rate, a weapon and an attack multiplier.
 */
package org.project.entity;

import org.project.item.weapons.Weapon;

public interface Entity {
    void attack(Entity target);

    void defend();

    void heal(int amount);

    void takeDamage(int damage);

    void takeDamage(int damage, Entity source);

    int getHP();

    void setHP(int hp);

    int getMaxHP();

    int getMP();

    void setMP(int mp);

    void setMaxHP(int maxHP);

    int getMaxMP();

    void setMaxMP(int mp);

    boolean isDefending();

    void setDefending(boolean defending);

    double getDefendRate();

    void setDefendRate(double defendRate);

    Weapon getWeapon();

    double getAttackMultiplier();

    void setAttackMultiplier(double attackMultiplier);

    default boolean isAlive() {
        return getHP() > 0;
    }
}
