// Stand-in for the Minecraft client, which no registry serves: only what the mod and the host part call.
package net.minecraft.advancements;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AdvancementProgress {

  private final Map<String, CriterionProgress> criteria = new LinkedHashMap<>();
  private AdvancementRequirements requirements = new AdvancementRequirements(List.of());

  /** Fits the progress to the requirements: unknown criteria go, new ones start remaining. */
  public void update(AdvancementRequirements requirements) {
    this.requirements = requirements;
    criteria.keySet().retainAll(requirements.names());
    requirements.names().forEach(name -> criteria.putIfAbsent(name, new CriterionProgress()));
  }

  /** The host's side: the server grants a criterion. False for an unknown or done one. */
  public boolean grantProgress(String name) {
    CriterionProgress criterion = criteria.get(name);
    if (criterion == null || criterion.isDone()) {
      return false;
    }
    criterion.grant();
    return true;
  }

  public boolean isDone() {
    return requirements.test(this::isCriterionDone);
  }

  public boolean hasProgress() {
    return criteria.values().stream().anyMatch(CriterionProgress::isDone);
  }

  public float getPercent() {
    return requirements.size() == 0 ? 0
        : (float) requirements.count(this::isCriterionDone) / requirements.size();
  }

  public Iterable<String> getCompletedCriteria() {
    return criteria.keySet().stream().filter(this::isCriterionDone).toList();
  }

  public Iterable<String> getRemainingCriteria() {
    return criteria.keySet().stream().filter(name -> !isCriterionDone(name)).toList();
  }

  public CriterionProgress getCriterion(String name) {
    return criteria.get(name);
  }

  private boolean isCriterionDone(String name) {
    CriterionProgress criterion = criteria.get(name);
    return criterion != null && criterion.isDone();
  }
}
