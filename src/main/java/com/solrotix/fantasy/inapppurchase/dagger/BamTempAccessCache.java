/*
 * Records a temporary access grant as a timestamp in the UserManager and reports it back once as a
 * one-shot flag.
 */
package com.solrotix.fantasy.inapppurchase.dagger;

import com.solrotix.fantasy.inapppurchase.UserManager;

import java.util.Date;

public class BamTempAccessCache
{
  /**
   * Taken from the UserManager singleton when each cache object is created; both methods read and
   * write through it.
   */
  UserManager userManager = UserManager.getInstance();
  
  // Reports a stored temporary access grant once, clearing it afterwards.
  public boolean previouslyHadTempAccess()
  {
    if (userManager.getBamTempAccessGrant() > 0L)
    {
      userManager.setBamTempAccessGrant(0L);
      return true;
    }
    return false;
  }
  
  public void saveTempAccess()
  {
    // Stores the current time in epoch milliseconds, a value above zero, so the next
    // previouslyHadTempAccess call returns true.
    userManager.setBamTempAccessGrant(new Date().getTime());
  }
}
