// Stand-in for the Minecraft client, which no registry serves: only what the mod and the host part call.
package net.minecraft.advancements;

public class CriterionProgress {

  private boolean done;

  public boolean isDone() {
    return done;
  }

  public void grant() {
    done = true;
  }
}
