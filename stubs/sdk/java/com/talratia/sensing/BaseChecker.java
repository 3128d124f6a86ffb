// Stand-in for the fraud SDK's common base of its sensing checks, not the SDK: the checks only use their own static members, so the base adds none.
package com.talratia.sensing;

public abstract class BaseChecker {
}
