/*
 * The combat options a player picks from on its turn, each aimed at a target.
 */
package org.project.entity.players;

import org.project.entity.Entity;

public interface CombatOptions {
    void lightAttack(Entity target);

    void heavyAttack(Entity target);

    void specialAbility(Entity target);
}
