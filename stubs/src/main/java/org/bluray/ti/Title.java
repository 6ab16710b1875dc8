// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package org.bluray.ti;

import javax.tv.service.Service;

public interface Title extends Service {
}
