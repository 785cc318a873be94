// Stand-in for AE2.
package appeng.api.networking.energy;

import appeng.api.config.*;

public interface IEnergySource {
  double extractAEPower(double amt, Actionable mode);
}
