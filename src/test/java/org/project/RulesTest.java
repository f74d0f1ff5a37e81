/*
 * The combat rules the fights rest on: armor, weapons and the Skeleton's one revival.
 */
package org.project;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;
import org.project.entity.enemies.Goblin;
import org.project.entity.enemies.Skeleton;
import org.project.entity.players.Assassin;
import org.project.entity.players.Knight;
import org.project.entity.players.Wizard;
import org.project.item.armors.AssassinArmor;
import org.project.item.armors.WizardArmor;
import org.project.item.weapons.Dagger;

class RulesTest {

    @Test
    void assassinArmorCutsAHitBeforeDefensePointsAndHp() {
        Assassin assassin = new Assassin();
        assertEquals(16, new AssassinArmor().reduceDamage(20, assassin));
        // 20 is cut to 16, the armor's 8 defense points take 8, HP the other 8.
        assassin.takeDamage(20, new Goblin());
        assertEquals(92, assassin.getHP());
        assertEquals(0, assassin.getArmor().getDefense());
    }

    @Test
    void wizardArmorAbsorbsByMpNeverMoreThanTheHit() {
        WizardArmor armor = new WizardArmor();
        assertEquals(11, armor.absorbDamage(20, 90));
        assertEquals(20, armor.absorbDamage(20, 9));
        assertEquals(0, armor.absorbDamage(5, 90));
        Wizard wizard = new Wizard();
        // 20 less 9 absorbed by 90 MP; the 8 defense points take 8 of the 11, and MP is kept.
        wizard.takeDamage(20);
        assertEquals(87, wizard.getHP());
        assertEquals(90, wizard.getMP());
        // Once the armor is broken the whole hit goes to HP.
        wizard.takeDamage(20);
        assertEquals(67, wizard.getHP());
    }

    @Test
    void knightArmorReflectsOnlyWhileIntact() {
        Knight knight = new Knight();
        Goblin goblin = new Goblin();
        knight.takeDamage(9, goblin);
        assertEquals(79, goblin.getHP());
        knight.takeDamage(9, goblin);
        assertEquals(79, goblin.getHP());
        assertEquals(92, knight.getHP());
    }

    @Test
    void daggerCriticalIsAChance() {
        Dagger dagger = new Dagger();
        boolean hit = false, missed = false;
        for (int i = 0; i < 500; i++) {
            if (dagger.critical())
                hit = true;
            else
                missed = true;
        }
        assertTrue(hit && missed);
    }

    @Test
    void skeletonComesBackOnceAtHalfHp() {
        Skeleton skeleton = new Skeleton();
        skeleton.takeDamage(70);
        assertEquals(35, skeleton.getHP());
        skeleton.takeDamage(35);
        assertFalse(skeleton.isAlive());
    }
}
